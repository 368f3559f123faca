/*
 * Holds static constants: text keys and literal values, service codes written as digit strings,
 * and integer request codes, with no instance state. timesOut is the only mutable field and is
 * read by IxnotorApp.getClient. PRIVACY_POLICY_URL is the only value computed when the class loads
 * rather than written as a literal.
 */
package co.ixnotor.base.contract;

public class IxnotorContract {
    public static final String CREATE_ACCOUNT = "requestaccess";
    public static final String FORGOT_PASSWORD = "resetpassword";
    public static final String PRIVACY_POLICY_LINK = "privacyPolicyLink";
    /**
     * These codes are strings of digits, so they match only as text: "19" equals
     * INTERNAL_WORK_ORDER, but the int 19 or the string "019" does not.
     */
    public static final String INTERNAL_WORK_ORDER = "19";
    public static final String VEHICLE_REGISTRATION = "20";
    public static final String VACATION_LEAVE = "21";
    public static final String CANCEL_INQUIRY = "cancelInquiry";
    public static final String TYPE_PAYMENT_METHOD = "typePaymentMethod";

    public static final String DAILY_NEEDS = "12";

    public static final String ACCESS_CARD = "5";

    public static final String REQUEST_RESCHEDULE = "requestReschedule";
    /**
     * HOUSE_KEEPING holds "4", the same text as CLIENT_ID, so an equals check against either
     * constant also accepts the other's value.
     */
    public static final String HOUSE_KEEPING = "4";
    public static final String FACILITY_BOOKING = "9";
    public static final String ENGINEERING = "13";

    /**
     * FROM holds the literal "form", not "from"; code that types the literal by hand must match
     * the value, not the constant's name.
     */
    public static final String FROM = "form";

    public static final String FROM_PAGE = "formPage";

    /**
     * The integer request codes in this class cover 1 through 23, each exactly once, so a result
     * or permission callback can tell them apart by value; a new code needs an unused value such
     * as 24. These are ints while the service codes are Strings, so REQUEST_SELECT_ROOM (13) and
     * ENGINEERING ("13") never compare equal.
     */
    public final static int REQUEST_IMAGE_MAINTENANCE_ACTIVITY = 23;
    public final static int CAMERA_REQUEST = 12;
    public final static int ADD_IMAGE_RESULT = 14;

    public final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    public final static int REQUEST_CAMERA_PERMISSION = 2;

    public final static int REQUEST_CODE_CAMERA_PERMISSION_ACTIVITY = 3;

    public final static int REQUEST_CAMERA = 4;

    public final static int REQUEST_GALLERY = 5;

    public final static int REQUEST_CODE_SUCCESS = 6;

    public final static int REQUEST_CART = 7;

    public final static int REQUEST_LOGIN_GOOGLE = 8;

    public final static int REQUEST_LOCATION = 9;

    public static final int REQUEST_MULTI_PERMISSION = 10;

    public static final int REQUEST_CODE_MULTI_PERMISSION_ACTIVITY = 11;

    public final static int REQUEST_CONTACT = 20;

    public final static int REQUEST_IMAGE_INQUIRY = 21;

    public final static int REQUEST_EDIT_VISITOR_DETAIL = 19;

    public final static int REQUEST_VISITOR_DETAIL = 18;

    public final static int REQUEST_SELECT_STAFF = 17;

    public final static int REQUEST_SELECT_DATE_FACILITY = 15;

    public final static int REQUEST_SELECT_ROOM = 13;

    public final static int REQUEST_SELECT_SUPERVISOR = 16;

    /**
     * REQUEST_SELECT_SPAREPART is the int 22, while EMERGENCY_ACCESS is the string "22"; they
     * differ in type and never collide.
     */
    public static final int REQUEST_SELECT_SPAREPART = 22;

    /**
     * More digit-string codes; MOVE_OUT "16" and RENOVATION "15" share digits with the int codes
     * REQUEST_SELECT_SUPERVISOR and REQUEST_SELECT_DATE_FACILITY but not their type.
     */
    public final static String MOVE_OUT = "16";
    public final static String RENOVATION = "15";
    public final static String LOADING_UNLOADING = "7";

    /**
     * These literals mix camelCase and snake_case, and "transactionid" is all lower case, so any
     * lookup must use the exact text and not a normalised form.
     */
    public static final String ISELLER_ACCESS_URL = "isellerAccessUrl";
    public static final String ISELLER_CLIENT_SECRET = "isellerClientSecret";
    public static final String ISELLER_CLIENT_ID = "isellerClientId";
    public static final String TENANT_ID = "tenantId";
    public static final String STATUS = "status";
    public static final String NAME_BUYER = "name_buyer";
    public static final String STATUS_BUY = "status_buy";
    /**
     * Unlike the key names around it, CLIENT_ID is itself a literal value made of digits.
     */
    public static final String CLIENT_ID = "4";
    public static final String TRANSACTION_ID = "transactionid";
    public static final String VIA_MOBILE = "mobile";
    public static final String MOBILE_PHONE = "mobilephone";
    /**
     * This is the standard JSON media type, in the form an Accept header takes.
     */
    public static final String ACCEPT_IXNOTOR = "application/json";
    /**
     * The trailing space lets a token be appended directly to give "Bearer <token>", the bearer
     * scheme of an Authorization header; without it the scheme and the token would run together.
     */
    public static final String BEARER_IXNOTOR = "Bearer ";
    public static final String REQUEST_MAIN = "main";

    public static final String EMERGENCY_ACCESS = "22";
    public static final String OPENED_BY_NOTIF = "openedByNotif";
    /**
     * The country code is stored as bare digits, with no leading "+".
     */
    public static final String COUNTRY_CODE_ID = "62";
    public static final String HELPDESK = "23";
    public static final String NAME = "name";
    public static final String PRODUCT = "product";
    public static final String ID_PRODUCT = "id_product";
    public static final String TITLE = "title";
    public static final String PRICE = "price";
    public static final String DATE = "date";
    public static final String ASSET_NAME = "assetName";
    public static final String MAINTENANCE_NAME = "maintenanceName";
    public static final String MAINTENANCE_TYPE = "maintenanceType";
    public static final String MAINTENANCE_ID = "maintenanceId";
    public static final String WO_NUMBER = "woNumber";
    public static final String ANNOUNCEMENT_ID = "announcementId";
    public static final String INQUIRY_NAME = "inquiryName";
    public static final String INQUIRY_TYPE = "inquiryType";
    public static final String INQUIRY_ID = "inquiryId";
    public static final String INVOICE_ID = "invoiceId";
    public static final String BILLING_ID = "billingId";
    public static final String RECEIPT_ID = "receiptId";
    public static final String PACKAGE_ID = "packageId";
    public static final String PACKAGE_TYPE = "packageType";
    public static final String VISITOR_NUMBER = "visitorNumber";
    public static final String VISITOR_PEOPLE_OF_NUMBER = "visitorPeopleOfNumber";
    public static final String VISITOR_NAME = "visitorName";
    public static final String VISITOR_CONTACT = "visitorContact";
    public static final String VISITOR_DESTINATION = "visitorDestination";
    public static final String VISITOR_REASON = "visitorReason";
    public static final String VISITOR_TYPE = "visitorType";
    public static final String VISITOR_PLAT_NUMBER = "visitorPlatNumber";
    public static final String ADDRESS = "address";
    public static final String OPEN_WEB_VIEW_TITLE = "openWebViewTitle";
    public static final String OPEN_PDF_TITLE = "openPdfTitle";
    public static final String PAYMENT_HISTORY = "paymentHistory";
    public static final String REJECT_WORK = "rejectWork";
    public static final String REJECT_BILLING = "rejectBilling";
    public static final String EMERGENCY_PROCEDURE = "emergencyProcedure";
    public static final String FILE_EMERGENCY_PROCEDURE = "fileEmergencyProcedure";
    public static final String VISITOR_ID = "visitorId";
    public static final String VISITOR_COMPANY = "visitorCompany";
    public static final String HOUSE_RULE = "houseRule";
    public static final String FILE_HOUSE_RULE = "fileHouseRule";
    public static final String DATA_DISCLAIMER = "dataDisclaimer";
    public static final String FILE_PAYMENT_HISTORY = "filePaymentHistory";
    public static final String DATA_PAY_INSTRUCTION = "dataPayInstruction";
    /**
     * Evaluated once, when the class loads. It reads the same ixnotor.api property as
     * IxnotorApp.getApiIxnotor, so with the property set the URL is that base plus "privacy.html",
     * and otherwise it is the policy fallback plus "privacy.html". Setting the property after the
     * class has loaded does not change it. The base must end in "/" for the page name to join
     * correctly.
     */
    public static final String PRIVACY_POLICY_URL = System.getProperty("ixnotor.api", "https://policy.example/") + "privacy.html";
    public static final String PRIVACY_POLICY = "privacyPolicy";
    public static final String VISITOR_ID_CARD_NUMBER = "visitorIdCardNumber";
    public static final String VISITOR_ID_CARD_IMAGE = "visitorIdCardImage";
    public static final String VISITOR_USER_IMAGE = "visitorUserImage";
    public static final String FOR_VISITOR = "forVisitor";
    public static final String TYPE_DASHBOARD = "typeDashboard";
    public static final String TYPE_REASON = "typeReason";
    /**
     * Not final. IxnotorApp.getClient reads it in seconds and applies it separately to the connect,
     * read and write timeouts.
     */
    public static int timesOut = 60;
    public static final String START_MAIN = "startMain";

    /**
     * Changing this literal changes the key at every use of UPLOAD_KEY, while renaming the
     * constant leaves the value alone.
     */
    public static final String UPLOAD_KEY = "image";
}
