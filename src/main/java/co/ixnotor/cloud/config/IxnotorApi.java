/*
 * Declares, for Retrofit, the relative URL templates and HTTP calls a staff mobile client makes
 * against one backend: sign-in and OTP, dashboard counts, inquiry work orders and their workflow
 * steps, chat, maintenance work orders on assets, visitor records, package handling and lookup
 * helpers. The path strings are interface constants, so the method annotations can use them as
 * compile-time constants. Braced placeholders are filled from @Path arguments, and @Query
 * arguments are appended in parameter order. Retrofit.create builds the implementation, and each
 * method only prepares a request: a Call is sent by execute or enqueue, while Single and
 * Observable send it on subscription and need an RxJava 2 call adapter factory on the Retrofit
 * instance. The interface holds no state, so callers pass the Authorization value on each call;
 * only loginApi, resendOtpApi, emergencyContactApi and towerApi take no Authorization parameter.
 */
package co.ixnotor.cloud.config;

import co.ixnotor.cloud.request.accesscard.AccessCardRequest;
import co.ixnotor.cloud.request.addbilling.AddBillingRequest;
import co.ixnotor.cloud.request.approvebilling.ApproveBillingRequest;
import co.ixnotor.cloud.request.assignstaff.AssignStaffRequest;
import co.ixnotor.cloud.request.assignsupervisior.AssignSupervisiorRequest;
import co.ixnotor.cloud.request.attachment.DeleteAttachmentRequest;
import co.ixnotor.cloud.request.changepassword.ChangePasswordRequest;
import co.ixnotor.cloud.request.deviceinfo.DeviceInfoRequest;
import co.ixnotor.cloud.request.login.LoginRequest;
import co.ixnotor.cloud.request.maintenanceaction.MaintenanceActionRequest;
import co.ixnotor.cloud.request.maintenancefilltask.MaintenanceFillTaskRequest;
import co.ixnotor.cloud.request.maintenancesparepartadd.MaintenanceSparepartAddRequest;
import co.ixnotor.cloud.request.maintenancesspvadd.MaintenanceAddStaffRequest;
import co.ixnotor.cloud.request.maintenancesspvadd.MaintenanceAddSupervisiorRequest;
import co.ixnotor.cloud.request.resendotp.ResendOtpRequest;
import co.ixnotor.cloud.response.GeneralNoteAndRemarkResponse;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.area.AreaResponse;
import co.ixnotor.cloud.response.category.CategoryResponse;
import co.ixnotor.cloud.response.categoryMaintenance.CategoryMaintenanceResponse;
import co.ixnotor.cloud.response.chat.ChatResponse;
import co.ixnotor.cloud.response.countdashboard.CountDashboardResponse;
import co.ixnotor.cloud.response.createinquiryiwo.GeneralInternalResponse;
import co.ixnotor.cloud.response.createvisitor.CreateVisitorResponse;
import co.ixnotor.cloud.response.deviceid.DeviceInfoResponse;
import co.ixnotor.cloud.response.emergencycontact.EmergencyContactResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.indicatorchat.IndicatorChatResponse;
import co.ixnotor.cloud.response.inquirycategory.InquiryCategoryResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.inquiryscheduledtoday.InquiryScheduledTodayResponse;
import co.ixnotor.cloud.response.language.LanguageResponse;
import co.ixnotor.cloud.response.listPackage.ListPackageResponse;
import co.ixnotor.cloud.response.listinquiry.ListInquiryResponse;
import co.ixnotor.cloud.response.listmaintenance.ListMaintenanceResponse;
import co.ixnotor.cloud.response.locationPackage.LocationPackageResponse;
import co.ixnotor.cloud.response.login.LoginResponse;
import co.ixnotor.cloud.response.logout.LogoutResponse;
import co.ixnotor.cloud.response.maintenanceattachment.MaintenanceDetailAttachmentResponse;
import co.ixnotor.cloud.response.maintenancedetail.MaintenanceDetailResponse;
import co.ixnotor.cloud.response.maintenancedetailprogress.MaintenanceDetailProgressResponse;
import co.ixnotor.cloud.response.maintenancedetailtask.MaintenanceDetailTaskResponse;
import co.ixnotor.cloud.response.maintenancelistsparepart.MaintenanceSparepartResponse;
import co.ixnotor.cloud.response.maintenancelistspv.MaintenanceSupervisiorResponse;
import co.ixnotor.cloud.response.maintenanceliststaff.MaintenanceStaffResponse;
import co.ixnotor.cloud.response.maintenancescheduletoday.MaintenanceScheduledTodayResponse;
import co.ixnotor.cloud.response.packageDetail.PackageDetailResponse;
import co.ixnotor.cloud.response.problem.ProblemResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;
import co.ixnotor.cloud.response.recipientBy.RecipientByResponse;
import co.ixnotor.cloud.response.rentalRoom.RentalRoomResponse;
import co.ixnotor.cloud.response.stafflist.StaffListResponse;
import co.ixnotor.cloud.response.subcategory.SubCategoryResponse;
import co.ixnotor.cloud.response.tenantByTower.TenantByTowerResponse;
import co.ixnotor.cloud.response.tenantmember.TenantMemberResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;
import co.ixnotor.cloud.response.typePackage.TypePackageResponse;
import co.ixnotor.cloud.response.unit.UnitResponse;
import co.ixnotor.cloud.response.update.UpdateResponse;
import co.ixnotor.cloud.response.visitor.GeneralVisitorResponse;
import co.ixnotor.cloud.response.visitordetail.VisitorDetailResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Fields here are implicitly public static final. Paths without a leading slash are resolved
 * against the full base URL, path included, and Retrofit requires that base URL to end with a
 * slash.
 */
public interface IxnotorApi {

    /**
     * Version segment names. Each path constant below writes its own api/vN prefix as literal
     * text, so changing these values moves no endpoint.
     */
    String v1 = "v1";
    String v2 = "v2";
    String v3 = "v3";

    /////////////////////////
    // PATH HOME
    /////////////////////////

    //TOKEN & OTP
    String loginPath = "api/v1/auth/token";
    /**
     * refreshTokenApi posts here with no body, so the credential travels only in the Authorization
     * header.
     */
    String refreshTokenPath = "api/v1/refreshtoken.php";
    /**
     * resendOtpApi posts a JSON body here without any Authorization or Accept header.
     */
    String resendOtpPath = "api/v1/resend-otp";

    //PROFILE
    String profilePath = "api/v1/cms/account/me?source=mobile_staff";
    /**
     * changePasswordApi sends only an Authorization header and a JSON body, with no Accept
     * argument.
     */
    String changePasswordPath = "api/v1/change-password";

    //COUNT DASHBOARD
    String countDashboardPath = "api/v3/cms/{type_dashboard}/total";
    /**
     * Shares its placeholder with countDashboardPath and adds an inquiry segment. For a type value
     * abc the two resolve to api/v3/cms/abc/total and api/v3/cms/abc/inquiry/total.
     */
    String countDashboardBmPath = "api/v3/cms/{type_dashboard}/inquiry/total";

    //CATEGORY & LIST INQUIRY
    String categoryPath = "api/v1/cms/helper/inquiry-type/19";
    /**
     * Read with only the two header arguments; no paging or filter values are sent.
     */
    String inquiryCategoryPath = "api/v1/cms/helper/dashboard/summary-inquiry";
    /**
     * Base of the dashboard inquiry list. inquiryFromDashboardApi adds paging and filter values as
     * query parameters, and inquiryScheduledTodayPath is the same endpoint with its query written
     * into the string.
     */
    String inquiryNotProcessedYetPath = "api/v3/cms/dashboardbm/inquiry/all";
    String inquiryScheduledTodayPath = "api/v3/cms/dashboardbm/inquiry/all?sort=&page=1&per_page=20&inquiry_name=inquiry_scheduled_today&source=mobile_staff";
    /**
     * Nothing is templated into this path; allInquiryApi passes all of its filtering as query
     * parameters.
     */
    String allInquiryPath = "api/v3/cms/inquiry-list/all";
    /**
     * Both placeholders are filled by inquiryDetailApi. For inquiry_type 3 and request_id 42 the
     * path becomes api/v3/cms/inquiry/3/detail/42.
     */
    String inquiryDetailPath = "api/v3/cms/inquiry/{inquiry_type}/detail/{request_id}";

    //ACTION WORK
    String assignStaffPath = "api/v3/cms/inquiry/{inquiry_type}/assign";
    /**
     * Like most inquiry action paths, only the inquiry type sits in the path. The request id and
     * the step's own values travel as query parameters.
     */
    String reschedulePath = "api/v3/cms/inquiry/{inquiry_type}/reschedulewf3";
    /**
     * startWorkApi posts here with the request id and a start time as query values, on an empty
     * body.
     */
    String startWorkPath = "api/v3/cms/inquiry/{inquiry_type}/startworking_each_staff";
    /**
     * A single call submits both the finish time and the work summary. workSummaryPath, by
     * contrast, takes a summary alone.
     */
    String finishWorkAndWorkSummaryPath = "api/v3/cms/inquiry/{inquiry_type}/detail/finishwork_each_staff_v2";
    /**
     * workSummaryApi sends its summary text under the query name reason, together with a
     * submit_date.
     */
    String workSummaryPath = "api/v3/cms/inquiry/{inquiry_type}/addworksummary";
    /**
     * Receives the chosen supervisor data as a JSON body, in the same shape of call as
     * assignStaffPath.
     */
    String assignSupervisiorPath = "api/v3/cms/inquiry/{inquiry_type}/assignspv";
    /**
     * Shared by addBillingApi and approveBillingApi, which differ only in the body type they
     * serialize. The server can tell the two apart only by the JSON it receives.
     */
    String approveBillingPath = "api/v3/cms/inquiry/{inquiry_type}/billing";
    /**
     * Unlike the other action paths, the request id here is a path segment, and approveWorkApi
     * sends neither a query nor a body.
     */
    String approveWorkPath = "api/v3/cms/inquiry/{inquiry_type}/detail/{request_id}/workdone_approvewf3";
    /**
     * The reason is a path segment. Because encoded is false, Retrofit percent-encodes it, slashes
     * included, so a reason of ok/done is sent as ok%2Fdone and still fills a single segment.
     */
    String tenantApprovePath = "api/v3/cms/inquiry/{inquiry_id}/tenantapprovewf3/{reason}";
    /**
     * The inquiry type segment is the literal 13 rather than a placeholder, so tenantRejectApi
     * takes no inquiry type. The request id and reason go in the query.
     */
    String tenantRejectPath = "api/v3/cms/inquiry/13/tenantrejectwf3";

    //ADD & DELETE ATTACHMENT
    String deleteAttachmentPath = "api/v1/cms/media/save";
    /**
     * Shared by addAttachmentApi and addAttachmentRxApi. They send identical multipart bodies and
     * differ only in how the caller receives the result.
     */
    String addAttachmentPath = "api/v1/cms/media/save_staff";
    /**
     * Notes are posted as query parameters rather than a body, so the note text is percent-encoded
     * into the URL.
     */
    String addNotesPath = "api/v3/cms/inquiry/{inquiry_type}/progress";

    //CANCEL INQUIRY
    String inquiryCancelPath = "api/v1/cms/inquiry/{request_type_id}/cancel/{request_id}/{reason_cancel}";
    /**
     * All three values, priority included, are path segments of a GET. The cancel path above
     * follows the same pattern under v1, while this one is under v3.
     */
    String inquiryProcessPath = "api/v3/cms/inquiry/{request_type_id}/approve/{inquiry_id}/{priority}";

    //CREATE INQUIRY for Operational
    String subCategoryPath = "api/v1/cms/helper/inquiry-type-detail/19/{request_detail_type_id}";
    /**
     * Same template as subCategoryPath. For a given id, subCategoryApi and problemApi request the
     * same URL and differ only in the response type the reply is parsed into.
     */
    String problemPath = "api/v1/cms/helper/inquiry-type-detail/19/{request_detail_type_id}";
    /**
     * Takes the tower by name rather than by id. A name with a space, such as Tower A, is sent as
     * Tower%20A.
     */
    String areaPath ="api/v1/cms/helper/get-public-area/{tower_name}/{floor_id}";
    /**
     * remarkApi posts here with an empty body. The urgent, inquiry_type and payment values ride in
     * the query, and any that is null is left out.
     */
    String remarkPath = "api/v1/cms/helper/request/remark/{request_id}";
    /**
     * Target of the multipart createInternalWorkOrderApi. A request type segment is fixed in this
     * path, while the request_type_id part is still sent in the body.
     */
    String createInternalPath = "api/v1/cms/inquiry/19/store";

    //ACCESS CARD
    String addEditDeleteAccessCardPath = "api/v2/access-card/update/{id}";

    //OTHERS
    String indicatorChatInquiryPath = "api/v2/helper/getunreadchatfortenant/{request_id}";
    /**
     * refreshMessageApi reads the message list for a request by GET. Marking messages read is a
     * separate call to readMessagePath.
     */
    String refreshMessagePath = "api/v1/cms/chatwo/getresponse/{request_id}";
    /**
     * writeMessageApi sends the message text in the notes query parameter, not in a body.
     */
    String writeMessagePath = "api/v1/cms/chatwo/writeresponse/{request_id}";
    /**
     * Takes the request id as a query parameter. The reply is parsed into the same type as the
     * unread indicator call.
     */
    String readMessagePath = "api/v2/helper/updatechatbulkfortenant";
    /**
     * emergencyContactApi takes no arguments at all, so this is fetched without Authorization or
     * Accept headers.
     */
    String emergencyContactPath = "api/v1/emergency-contacts";
    /**
     * Fetched by languageApi with only the two header arguments.
     */
    String languagePath = "api/v2/getlanguages";
    /**
     * The chosen language id is sent in the lang_id query on a POST with an empty body.
     */
    String updateLanguagePath = "api/v2/updatelanguagetenant";
    /**
     * Read by GET with a page query; updateNotificationApi parses each page as UpdateResponse.
     */
    String updateNotificationPath = "api/v1/notification-list-tenant";
    /**
     * deviceInfoApi posts a JSON body here, with an Authorization header as its only other
     * argument.
     */
    String deviceInfoPath = "api/v2/device-info";
    /**
     * logoutApi calls this with GET, so nothing but the URL and headers reaches the server.
     */
    String logoutPath = "api/v2/logout";


    //MAINTENANCE
    String maintenanceScheduledTodayPath = "api/v3/cms/asset-wo/schedule-today?per_page=10";
    /**
     * The fixed per_page stays in the string and the page argument is appended after it, so page 2
     * requests api/v3/cms/asset-wo/schedule-today?per_page=10&page=2.
     */
    String assetMaintenanceListPath = "api/v3/cms/asset-wo/list/{maintenance_type}";
    /**
     * Same string as assetMaintenanceDetailApproveAndCompletePath. The detail read uses GET, and
     * the approve and complete calls use PUT on the same URL.
     */
    String assetMaintenanceDetailPath = "api/v3/cms/asset-wo/{id}";
    /**
     * Pagination is switched off in the fixed query, and categoryMaintenanceApi appends
     * property_id after it.
     */
    String categoryMaintenancePath = "api/v3/cms/asset-master/category?pagination=false";

    //MAINTENANCE ACTION WORK
    String assetMaintenanceDetailApproveAndCompletePath = "api/v3/cms/asset-wo/{id}";
    /**
     * Cancel is a POST to its own cancel/{id} route, while approve and complete are PUTs on the
     * bare work order id.
     */
    String assetMaintenanceDetailCancelPath = "api/v3/cms/asset-wo/cancel/{id}";
    /**
     * Shared by the start work, work summary and finish work PUTs, which all send a
     * MaintenanceActionRequest. Only the body contents separate the three steps.
     */
    String assetMaintenanceDetailActionPath = "api/v3/cms/asset-wo-staff/{id}";

    //MAINTENANCE LIST DETAILS
    String assetMaintenanceDetailProgressPath = "api/v3/cms/asset-wo-status-history";
    /**
     * Attachments are listed with the work order id in the asset_wo_id query. Adding and deleting
     * use the separate id paths below.
     */
    String assetMaintenanceDetailAttachmentPath = "api/v3/cms/asset-wo-attachments";
    /**
     * Tasks are listed by the asset_wo_id query. Filling a task or subtask goes through the id
     * paths below.
     */
    String assetMaintenanceDetailTaskPath = "api/v3/cms/asset-wo-tasks";
    /**
     * Spare parts are listed by category and page, not keyed by work order like the other
     * maintenance lists.
     */
    String assetMaintenanceDetailSparepartPath = "api/v3/cms/spareparts";

    //MAINTENANCE FILL TASK & SUBTASK
    String assetMaintenanceDetailFillTaskPath = "api/v3/cms/asset-wo-tasks-staff/{id}";
    /**
     * Mirrors the task fill path, and both calls send a MaintenanceFillTaskRequest. Which route is
     * called decides whether a task or a subtask is updated.
     */
    String assetMaintenanceDetailFillSubTaskPath = "api/v3/cms/asset-wo-subtasks-staff/{id}";

    //ADD ATTACHMENT MAINTENANCE
    String addAttachmentMaintenancePath = "api/v3/cms/asset-wo-attachments-staff/{id}";
    /**
     * Removal here is an HTTP DELETE on the attachment id. Inquiry attachments, by contrast, are
     * removed through a POST with a JSON body.
     */
    String deleteAttachmentMaintenancePath = "api/v3/cms/asset-wo-attachments/{id}";

    //MAINTENANCE ADD STAFF
    String assetMaintenanceDetailStaffPath = "api/v3/cms/asset-wo-available-spv-staff/staff";
    /**
     * The list of available staff comes from a shared route filtered by the tower_id query.
     * Assignment posts to the work order id.
     */
    String assetMaintenanceDetailAddStaffPath = "api/v3/cms/asset-wo-assignstaff-staff/{id}";

    //MAINTENANCE ADD SUPERVISIOR
    String assetMaintenanceDetailSupervisiorPath = "api/v3/cms/asset-wo-available-spv-staff/spv";
    /**
     * Same pairing as staff: available supervisors are filtered by tower_id, and assignment posts
     * a list to the work order id.
     */
    String assetMaintenanceDetailAddSupervisiorPath = "api/v3/cms/asset-wo-assignspv-staff/{id}";

    //MAINTENANCE ADD SPAREPART
    String assetMaintenanceDetailSparepartAddPath = "api/v3/cms/asset-wo-spareparts-staff/{id}";

    //SECURITY
    String checkInAndCheckoutVisitorDetailPath =  "api/v3/cms/visitor/check_in_out";
    /**
     * The only visitor route with the id in the path. Edit, delete and check in or out send the id
     * as a multipart part instead.
     */
    String visitorDetailPath =  "api/v3/cms/visitor/detail/{id}";
    /**
     * editVisitorApi posts multipart, so a photo part can travel with the text fields.
     */
    String visitorDetailEditPath =  "api/v3/cms/visitor/edit";
    /**
     * Takes only a visitor_id part, as does the blacklist removal below.
     */
    String deleteUpComingVisitorDetailPath =  "api/v3/cms/visitor/delete";
    /**
     * Multipart POST carrying only visitor_id.
     */
    String deleteBlackListVisitorDetailPath =  "api/v3/cms/visitor/removeblacklist";
    /**
     * Paged by the page and per_page query values; the search text and status are optional.
     */
    String visitorPath = "api/v3/cms/visitor/all";
    /**
     * Read with a property_id query as well as the paging values.
     */
    String visitorHistoryPath = "api/v3/cms/visitor/history";
    /**
     * Shared by createBlacklistVisitor and createUpComingVisitor, whose parameter lists match part
     * for part. What the server records follows from the values sent, such as the type part.
     */
    String createVisitorPath =  "api/v3/cms/visitor/store";
    /**
     * towerApi fetches this without Authorization or Accept headers, passing only property_id.
     */
    String towerPath = "api/v1/helper/get-towers";
    /**
     * Filters floors by a tower_id query, whereas floorVisitorPath puts the tower id in the path.
     */
    String floorPath = "api/v1/cms/helper/get-all-floors-pa-master";
    /**
     * The tower id fills the path segment, so a null id is rejected before sending.
     */
    String floorVisitorPath = "api/v1/helper/get-floors/{tower_id}";
    /**
     * Both ids are path segments, tower first and then floor.
     */
    String unitVisitorPath = "api/v1/helper/get-units/{tower_id}/{floor_id}";
    /**
     * Read with only the two header arguments, with no filter.
     */
    String staffListVisitorPath = "api/v1/cms/helper/staff-all";
    /**
     * Same URL template as tenantMemberPath under a different placeholder name, so for an equal id
     * both calls hit the same URL.
     */
    String tenantMemberVisitorPath = "api/v1/cms/helper/get-tenant-member/{tenant_id}";
    /**
     * tenantMemberApi fills this from a unit id, and adds visitor_mobile_staff as a query.
     */
    String tenantMemberPath = "api/v1/cms/helper/get-tenant-member/{unit_id}";

    // PACKAGE MANAGEMENT
    String packageManagementListPath = "api/v3/cms/package/list/{package_type}";
    /**
     * The new location and recipient go as query values on a POST with an empty body.
     */
    String changeLocationPath = "api/v3/cms/package/move-location/{packageId}";
    /**
     * notifyTenantApi posts only the package id in the path, with an empty body.
     */
    String notifyTenantPath = "api/v3/cms/package/notify-tenant/{packageId}";
    /**
     * The three package master lists share one shape: a fixed pagination=false query followed by
     * the property_id argument.
     */
    String recipientByListPath = "api/v3/cms/package-master/received_by?pagination=false";
    /**
     * Same shape as the recipient list: fixed pagination=false, then property_id appended.
     */
    String locationPackageListPath = "api/v3/cms/package-master/location?pagination=false";
    /**
     * Same shape again, listing the package types for a property.
     */
    String typePackageListPath = "api/v3/cms/package-master/package_type?pagination=false";
    /**
     * Multipart, so the pickup photo can travel with the picker's name and time.
     */
    String confirmPackagePath = "api/v3/cms/package/confirm-pickup/{packageId}";
    /**
     * Mixes a path placeholder with a fixed source query. Retrofit accepts this because the
     * placeholder comes before the question mark.
     */
    String packageManagementDetailPath = "/api/v3/cms/package/detail/{packageId}?source=mobile_staff";
    /**
     * addPackageManagement posts a multipart body here, with no id in the path.
     */
    String addPackagePath = "api/v3/cms/package";
    /**
     * The package id goes in the path, and the edited fields are sent as multipart parts.
     */
    String editPackagePath = "api/v3/cms/package/edit/{packageId}";
    /**
     * Called with HTTP DELETE and no body.
     */
    String deletePackagePath = "api/v3/cms/package/delete/{packageId}";

    // HELPER
    String rentalRoomListPath = "api/v3/helper/get-floor-by-tenantid/{tenantId}/{towerId}";
    /**
     * The tower id is a path segment, so it must not be null.
     */
    String tenantByTowerListPath = "api/v3/helper/get-tenant-by-tower/{towerId}";

    //////////////////////////////////
    // API HOME
    //////////////////////////////////

    //LOGIN & OTP
    @Headers({"Content-Type: application/json"})
    @POST(loginPath)
    Single<LoginResponse> loginApi(@Body LoginRequest request);

    /**
     * Returns a Call, which runs once through execute or enqueue and must be cloned to send again.
     * A non-2xx reply does not fail the Call: body() is null and errorBody() holds the server's
     * reply.
     */
    @Headers({"Content-Type: application/json"})
    @POST(resendOtpPath)
    Call<GeneralResponse> resendOtpApi(@Body ResendOtpRequest body);

    @Headers({"Content-Type: application/json"})
    @POST(refreshTokenPath)
    Call<LoginResponse> refreshTokenApi(
            @Header("Authorization") String authorization);

    //COUNT DASHBOARD
    @Headers({"Content-Type: application/json"})
    @GET(countDashboardPath)
    Call<CountDashboardResponse> countDashboardApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "type_dashboard", encoded = false) String type);

    /**
     * Same arguments and response type as countDashboardApi; only the path differs. A null type
     * makes Retrofit throw IllegalArgumentException when the request is built, because path values
     * must not be null.
     */
    @Headers({"Content-Type: application/json"})
    @GET(countDashboardBmPath)
    Call<CountDashboardResponse> countDashboardBmApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "type_dashboard", encoded = false) String type);

    //CATEGORY & LIST INQUIRY
    @Headers({"Content-Type: application/json"})
    @GET(categoryPath)
    Call<CategoryResponse> categoryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept);

    /**
     * On a GET the fixed Content-Type is sent as a plain header, since there is no body to attach
     * it to. A null accept argument leaves the Accept header out.
     */
    @Headers({"Content-Type: application/json"})
    @GET(inquiryCategoryPath)
    Call<InquiryCategoryResponse> inquiryCategoryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept);

    /**
     * Takes no query arguments; every value comes from the fixed path string.
     */
    @Headers({"Content-Type: application/json"})
    @GET(inquiryScheduledTodayPath)
    Call<InquiryScheduledTodayResponse> inquiryScheduledTodayApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept);

    /**
     * Query values are appended in parameter order, and a null String is left out, while page, an
     * int, is always sent. For requestTypeId 5, perPage 20, page 2 and the rest null, the URL ends
     * in inquiry-list/all?request_type_id=5&per_page=20&page=2. An empty string is not dropped and
     * is sent as name=.
     */
    @Headers({"Content-Type: application/json"})
    @GET(allInquiryPath)
    Call<ListInquiryResponse> allInquiryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("request_type_id") String requestTypeId,
            @Query("per_page") String perPage,
            @Query("page") int page,
            @Query("filter") String filter,
            @Query("sort") String sort,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("multiple_status") String status,
            @Query("multiple_attributes") String filterList,
            @Query("created_by") String createdBy);

    /**
     * Both ids are path segments, so either being null fails before anything is sent.
     */
    @Headers({"Content-Type: application/json"})
    @GET(inquiryDetailPath)
    Call<InquiryDetailResponse> inquiryDetailApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Path(value = "request_id", encoded = false) String requestId);

    /**
     * The parameterised form of the scheduled-today endpoint. Passing an empty sort, page 1,
     * per_page 20 and inquiry_name inquiry_scheduled_today matches that fixed query, except for
     * the source value, which only the fixed path carries.
     */
    @Headers({"Content-Type: application/json"})
    @GET(inquiryNotProcessedYetPath)
    Call<ListInquiryResponse> inquiryFromDashboardApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("per_page") String per,
            @Query("status") String status,
            @Query("filter") String filter,
            @Query("inquiry_name") String inquiry_name,
            @Query("request_type_id") String idType);

    //ACTION WORK
    @Headers({"Content-Type: application/json"})
    @POST(assignStaffPath)
    Call<GeneralResponse> assignStaffApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Body AssignStaffRequest body);

    /**
     * A POST without a body, so Retrofit sends an empty one. The request id and reason ride in the
     * query.
     */
    @Headers({"Content-Type: application/json"})
    @POST(reschedulePath)
    Call<GeneralResponse> rescheduleApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Query("request_id") String requestId,
            @Query("reason") String reason);

    /**
     * The start time is sent exactly as the caller formats it in start_datetime; no date
     * conversion happens here.
     */
    @Headers({"Content-Type: application/json"})
    @POST(startWorkPath)
    Call<GeneralResponse> startWorkApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Query("request_id") String requestId,
            @Query("start_datetime") String datetime);

    /**
     * The summary text and finish time both travel in the URL query, each percent-encoded.
     */
    @Headers({"Content-Type: application/json"})
    @POST(finishWorkAndWorkSummaryPath)
    Call<GeneralResponse> finishWorkAndWorkSummaryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Query("request_id") String requestId,
            @Query("work_summary") String workSummary,
            @Query("finish_datetime") String finishDatetime);

    /**
     * A null reason or submit date is dropped from the query, while the request id and inquiry
     * type are still sent.
     */
    @Headers({"Content-Type: application/json"})
    @POST(workSummaryPath)
    Call<GeneralResponse> workSummaryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Query("request_id") String requestId,
            @Query("reason") String reason,
            @Query("submit_date") String submitDate);

    /**
     * The body goes through Retrofit's registered converter, and the fixed Content-Type header
     * replaces the converter's media type on it. A null body makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @Headers({"Content-Type: application/json"})
    @POST(assignSupervisiorPath)
    Call<GeneralResponse> assignSupervisiorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Body AssignSupervisiorRequest body);

    /**
     * Posts to the billing route with an AddBillingRequest. Only the body type separates it from
     * approveBillingApi.
     */
    @Headers({"Content-Type: application/json"})
    @POST(approveBillingPath)
    Call<GeneralResponse> addBillingApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Body AddBillingRequest body);

    /**
     * Same route, headers and path as addBillingApi, but with an ApproveBillingRequest body.
     */
    @Headers({"Content-Type: application/json"})
    @POST(approveBillingPath)
    Call<GeneralResponse> approveBillingApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Body ApproveBillingRequest body);

    /**
     * Carries no body and no query; the two path segments name the inquiry.
     */
    @Headers({"Content-Type: application/json"})
    @POST(approveWorkPath)
    Call<GeneralResponse> approveWorkApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Path(value = "request_id", encoded = false) String requestId);

    /**
     * A GET, so only the URL and headers reach the server. The reason is percent-encoded into a
     * path segment, so a reason of not fixed yet is sent as not%20fixed%20yet.
     */
    @GET(tenantApprovePath)
    @Headers({"Content-Type: application/json"})
    Call<GeneralResponse> tenantApproveApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_id", encoded = false) String inquiryId,
            @Path(value = "reason", encoded = false) String reason);

    /**
     * Posts an empty body with the request id and reason in the query, on a route whose type
     * segment is fixed.
     */
    @POST(tenantRejectPath)
    @Headers({"Content-Type: application/json"})
    Call<GeneralResponse> tenantRejectApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("request_id") String requestId,
            @Query("reason") String reason);

    //ADD & DELETE ATTACHMENT
    @Headers({"Content-Type: application/json"})
    @POST(deleteAttachmentPath)
    Call<GeneralResponse> deleteAttachmentApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Body DeleteAttachmentRequest body);

    @Multipart
    @POST(addAttachmentPath)
    Call<GeneralResponse> addAttachmentApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("inquiry_id") RequestBody id,
            @Part("created_at") RequestBody date,
            @Part("note") RequestBody note,
            @Part MultipartBody.Part image);

    /**
     * The same request as addAttachmentApi, wrapped in an Observable that emits one
     * GeneralResponse and completes. The upload starts on subscription, and each new subscription
     * uploads again.
     */
    @Multipart
    @POST(addAttachmentPath)
    Observable<GeneralResponse> addAttachmentRxApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("inquiry_id") RequestBody id,
            @Part("created_at") RequestBody date,
            @Part("note") RequestBody note,
            @Part MultipartBody.Part image);

    /**
     * Posts an empty body; the note, status and submit time are all query values, dropped when
     * null.
     */
    @Headers({"Content-Type: application/json"})
    @POST(addNotesPath)
    Call<GeneralNoteAndRemarkResponse> addNotesApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Query("request_id") String requestId,
            @Query("note") String note,
            @Query("status") String status,
            @Query("submit_datetime") String submitDatetime
    );

    /**
     * Observable form of addNotesApi. It sends the identical request once per subscription and
     * emits the parsed reply once.
     */
    @Headers({"Content-Type: application/json"})
    @POST(addNotesPath)
    Observable<GeneralNoteAndRemarkResponse> addNotesRxApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "inquiry_type", encoded = false) String inquiryType,
            @Query("request_id") String requestId,
            @Query("note") String note,
            @Query("status") String status,
            @Query("submit_datetime") String submitDatetime
    );

    //CANCEL INQUIRY
    @Headers({"Content-Type: application/json"})
    @GET(inquiryCancelPath)
    Call<GeneralResponse> inquiryCancelApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_type_id", encoded = false) String requestTypeId,
            @Path(value = "request_id", encoded = false) String requestId,
            @Path(value = "reason_cancel", encoded = false) String reasonCancel);

    /**
     * A GET with the priority in the path. For request type 3, inquiry 42 and priority high, the
     * URL ends in inquiry/3/approve/42/high.
     */
    @Headers({"Content-Type: application/json"})
    @GET(inquiryProcessPath)
    Call<GeneralResponse> inquiryProcessApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_type_id", encoded = false) String requestTypeId,
            @Path(value = "inquiry_id", encoded = false) String inquiryId,
            @Path(value = "priority", encoded = false) String priority);

    //CREATE INQUIRY FOR OPERATIONAL
    @Headers({"Content-Type: application/json"})
    @GET(subCategoryPath)
    Call<SubCategoryResponse> subCategoryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_detail_type_id", encoded = false) String requestDetails);

    /**
     * Requests the same URL as subCategoryApi for the same id, but parses the reply as
     * ProblemResponse.
     */
    @Headers({"Content-Type: application/json"})
    @GET(problemPath)
    Call<ProblemResponse> problemApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_detail_type_id", encoded = false) String requestDetails);

    /**
     * Both values fill path segments, and a null in either fails the call before sending.
     */
    @Headers({"Content-Type: application/json"})
    @GET(areaPath)
    Call<AreaResponse> areaApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "tower_name", encoded = false) String towerName,
            @Path(value = "floor_id", encoded = false) String floorId);

    /**
     * An empty POST body; the three flags are optional query values.
     */
    @Headers({"Content-Type: application/json"})
    @POST(remarkPath)
    Call<GeneralNoteAndRemarkResponse> remarkApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_id", encoded = false) String requestId,
            @Query("urgent") String urgent,
            @Query("inquiry_type") String inquiryType,
            @Query("payment") String payment
            );

    /**
     * Sends up to three photos with captions. A photo part passed as null is left out of the body,
     * so a work order with one photo can pass null for photo2 and photo3. tower_id and floor_id
     * are sent as text parts alongside the photos.
     */
    @Multipart
    @POST(createInternalPath)
    Call<GeneralInternalResponse> createInternalWorkOrderApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("request_type_id") RequestBody requestId,
            @Part("request_detail_type_id") RequestBody requestDetailTypeId,
            @Part("description") RequestBody description,
            @Part("via") RequestBody via,
            @Part("action") RequestBody action,
            @Part("areas") RequestBody areas,
            @Part("source") RequestBody source,
            @Part("photo1_cap") RequestBody photo1_cap,
            @Part("photo2_cap") RequestBody photo2_cap,
            @Part("photo3_cap") RequestBody photo3_cap,
            @Part("tower_id") RequestBody towerId,
            @Part("floor_id") RequestBody floorId,
            @Part MultipartBody.Part photo1,
            @Part MultipartBody.Part photo2,
            @Part MultipartBody.Part photo3);

    //ACCESS CARD
    @Headers({"Content-Type: application/json"})
    @POST(addEditDeleteAccessCardPath)
    Call<GeneralResponse> addEditDeleteAccessCard(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body AccessCardRequest body);

    //OTHER
    @Headers({"Content-Type: application/json"})
    @GET(indicatorChatInquiryPath)
    Call<IndicatorChatResponse> indicatorChatInquiryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_id", encoded = false) String id);

    /**
     * Reads by GET with the request id as a path segment, and parses the reply as ChatResponse.
     */
    @Headers({"Content-Type: application/json"})
    @GET(refreshMessagePath)
    Call<ChatResponse> refreshMessageApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_id", encoded = false) String id);

    /**
     * page is an int and so is always sent, for example page=1.
     */
    @Headers({"Content-Type: application/json"})
    @GET(updateNotificationPath)
    Call<UpdateResponse> updateNotificationApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("page") int page);

    /**
     * The notes text is percent-encoded into the query of a POST with an empty body.
     */
    @Headers({"Content-Type: application/json"})
    @POST(writeMessagePath)
    Call<GeneralResponse> writeMessageApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "request_id", encoded = false) String requestId,
            @Query("notes") String notes);

    /**
     * Posts an empty body with request_id in the query, and parses the reply as
     * IndicatorChatResponse.
     */
    @Headers({"Content-Type: application/json"})
    @POST(readMessagePath)
    Call<IndicatorChatResponse> readMessageApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("request_id") String requestId);

    /**
     * Declares no parameters, so no Authorization or Accept header can be sent.
     */
    @Headers({"Content-Type: application/json"})
    @GET(emergencyContactPath)
    Call<EmergencyContactResponse> emergencyContactApi();

    /**
     * Carries only the two header arguments.
     */
    @Headers({"Content-Type: application/json"})
    @GET(languagePath)
    Call<LanguageResponse> languageApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept);

    /**
     * A null language drops lang_id from the query while the POST is still sent.
     */
    @Headers({"Content-Type: application/json"})
    @POST(updateLanguagePath)
    Call<GeneralResponse> setUpdateLanguageApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("lang_id") String language);

    /**
     * Takes only an Authorization header and the JSON body. A null body throws
     * IllegalArgumentException when the request is built.
     */
    @Headers({"Content-Type: application/json"})
    @POST(deviceInfoPath)
    Call<DeviceInfoResponse> deviceInfoApi(
            @Header("Authorization") String authorization,
            @Body DeviceInfoRequest body);

    /**
     * Logout is a GET, and the reply is parsed as LogoutResponse.
     */
    @Headers({"Content-Type: application/json"})
    @GET(logoutPath)
    Call<LogoutResponse> logoutApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept);

    /**
     * No Accept argument; the JSON body carries the password data.
     */
    @Headers({"Content-Type: application/json"})
    @POST(changePasswordPath)
    Call<GeneralResponse> changePasswordApi(
            @Header("Authorization") String authorization,
            @Body ChangePasswordRequest body);

    /**
     * The source value comes from the fixed path, so this call takes no query arguments.
     */
    @Headers({"Content-Type: application/json"})
    @GET(profilePath)
    Call<ProfileResponse> profileApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept);


    //////////////////////////////////
    // API MAINTENANCE
    //////////////////////////////////

    @Headers({"Content-Type: application/json"})
    @GET(maintenanceScheduledTodayPath)
    Call<MaintenanceScheduledTodayResponse> maintenanceScheduledTodayApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("page") int page);

    /**
     * maintenance_type picks the list in the path. filter, sort, category_id, multiple_status and
     * per_page are optional query values dropped when null, while page is always sent.
     */
    @GET(assetMaintenanceListPath)
    @Headers({"Content-Type: application/json"})
    Call<ListMaintenanceResponse> assetMaintenanceApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "maintenance_type", encoded = false) String type,
            @Query("filter") String filter,
            @Query("sort") String sort,
            @Query("category_id") String categoryId,
            @Query("multiple_status") String multipleStatus,
            @Query("per_page") String perPage,
            @Query("page") int page);

    /**
     * property_id is appended after the fixed pagination=false query.
     */
    @GET(categoryMaintenancePath)
    @Headers({"Content-Type: application/json"})
    Call<CategoryMaintenanceResponse> categoryMaintenanceApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("property_id") String propertyId);


    //MAINTENANCE ACTION WORK
    @GET(assetMaintenanceDetailPath)
    @Headers({"Content-Type: application/json"})
    Call<MaintenanceDetailResponse> assetMaintenanceDetailApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id);

    /**
     * A PUT on the work order id whose body is converted through the registered converter and
     * labelled application/json.
     */
    @Headers({"Content-Type: application/json"})
    @PUT(assetMaintenanceDetailApproveAndCompletePath)
    Call<GeneralResponse> assetMaintenanceDetailCompleteApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceActionRequest body);

    /**
     * Identical to assetMaintenanceDetailCompleteApi, body type included. Which outcome the server
     * applies depends only on the MaintenanceActionRequest contents.
     */
    @Headers({"Content-Type: application/json"})
    @PUT(assetMaintenanceDetailApproveAndCompletePath)
    Call<GeneralResponse> assetMaintenanceDetailApproveWorkApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceActionRequest body);

    /**
     * A POST to the separate cancel route, carrying the same body type as approve and complete.
     */
    @Headers({"Content-Type: application/json"})
    @POST(assetMaintenanceDetailCancelPath)
    Call<GeneralResponse> assetMaintenanceDetailCancelApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceActionRequest body);

    /**
     * Shares its route and body type with the work summary and finish calls; the body contents
     * tell them apart.
     */
    @Headers({"Content-Type: application/json"})
    @PUT(assetMaintenanceDetailActionPath)
    Call<GeneralResponse> assetMaintenanceDetailStartWorkApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceActionRequest body);

    /**
     * Same request shape as assetMaintenanceDetailStartWorkApi.
     */
    @Headers({"Content-Type: application/json"})
    @PUT(assetMaintenanceDetailActionPath)
    Call<GeneralResponse> assetMaintenanceDetailWorkSummaryApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceActionRequest body);

    /**
     * Same request shape as the start and summary calls on the staff action route.
     */
    @Headers({"Content-Type: application/json"})
    @PUT(assetMaintenanceDetailActionPath)
    Call<GeneralResponse> assetMaintenanceDetailFinishWorkApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceActionRequest body);

    //MAINTENANCE DETAIL FILL TASK & SUBTASK
    @Headers({"Content-Type: application/json"})
    @PUT(assetMaintenanceDetailFillTaskPath)
    Call<GeneralResponse> assetMaintenanceFillTaskApi (
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceFillTaskRequest body);

    /**
     * Sends the same MaintenanceFillTaskRequest type as assetMaintenanceFillTaskApi, to the
     * subtask route.
     */
    @Headers({"Content-Type: application/json"})
    @PUT(assetMaintenanceDetailFillSubTaskPath)
    Call<GeneralResponse> assetMaintenanceFillSubTaskApi (
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body MaintenanceFillTaskRequest body);

    //MAINTENANCE DETAIL INFORMATION
    @GET(assetMaintenanceDetailProgressPath)
    @Headers({"Content-Type: application/json"})
    Call<MaintenanceDetailProgressResponse> assetMaintenanceDetailProgressApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("asset_wo_id") String id);

    /**
     * The work order id goes in the asset_wo_id query; a null id is simply left out.
     */
    @GET(assetMaintenanceDetailAttachmentPath)
    @Headers({"Content-Type: application/json"})
    Call<MaintenanceDetailAttachmentResponse> assetMaintenanceDetailAttachmentApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("asset_wo_id") String id);

    //ADD & DELETE ATTACHMENT MAINTENANCE
    @Multipart
    @POST(addAttachmentMaintenancePath)
    Observable<GeneralResponse> addAttachmentRxMaintenanceApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Part("created_at") RequestBody date,
            @Part MultipartBody.Part image);

    /**
     * A DELETE with no body, addressed by attachment id.
     */
    @DELETE(deleteAttachmentMaintenancePath)
    @Headers({"Content-Type: application/json"})
    Call<GeneralResponse> deleteAttachmentMaintenanceApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id);

    /**
     * Lists tasks for the work order named in the asset_wo_id query.
     */
    @GET(assetMaintenanceDetailTaskPath)
    @Headers({"Content-Type: application/json"})
    Call<MaintenanceDetailTaskResponse> assetMaintenanceDetailTaskApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("asset_wo_id") String id);

    /**
     * Lists available staff for the tower in the tower_id query.
     */
    @Headers({"Content-Type: application/json"})
    @GET(assetMaintenanceDetailStaffPath)
    Call<MaintenanceStaffResponse> maintenanceStaffApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("tower_id") String id);

    //MAINTENANCE ADD STAFF
    @Headers({"Content-Type: application/json"})
    @POST(assetMaintenanceDetailAddStaffPath)
    Call<GeneralResponse> assetMaintenanceAddStaffApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body List<MaintenanceAddStaffRequest> body);

    /**
     * Lists available supervisors for the tower in the tower_id query.
     */
    @Headers({"Content-Type: application/json"})
    @GET(assetMaintenanceDetailSupervisiorPath)
    Call<MaintenanceSupervisiorResponse> maintenanceSupervisiorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("tower_id") String id);

    //MAINTENANCE ADD SUPERVISIOR
    @Headers({"Content-Type: application/json"})
    @POST(assetMaintenanceDetailAddSupervisiorPath)
    Call<GeneralResponse> assetMaintenanceAddSupervisiorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body List<MaintenanceAddSupervisiorRequest> body);

    /**
     * pagination is a boolean query sent as true or false. page is always sent, even when
     * pagination is false.
     */
    @GET(assetMaintenanceDetailSparepartPath)
    @Headers({"Content-Type: application/json"})
    Call<MaintenanceSparepartResponse> maintenanceSparepartApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("pagination") boolean pagination,
            @Query("category_id") String categoryId,
            @Query("page") int page);

    //MAINTENANCE ADD SPAREPART
    @Headers({"Content-Type: application/json"})
    @POST(assetMaintenanceDetailSparepartAddPath)
    Call<GeneralResponse> maintenanceSparepartAddApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String id,
            @Body List<MaintenanceSparepartAddRequest> body);


    //////////////////////////////////
    // API SECURITY
    //////////////////////////////////

    @Multipart
    @POST(checkInAndCheckoutVisitorDetailPath)
    Call<GeneralResponse> checkInAndCheckOutApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("visitor_id") RequestBody visitorId,
            @Part("check_in") RequestBody checkInValue,
            @Part("check_out") RequestBody checkOutValue);

    /**
     * The visitor id fills the path segment, so it must not be null.
     */
    @GET(visitorDetailPath)
    @Headers({"Content-Type: application/json"})
    Call<VisitorDetailResponse> getVisitorDetailApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "id", encoded = false) String visitorId);

    /**
     * Text fields and an optional photo go as multipart parts. A null part, the image included, is
     * left out of the body.
     */
    @Multipart
    @POST(visitorDetailEditPath)
    Call<GeneralResponse> editVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("id") RequestBody visitorId,
            @Part("company") RequestBody company,
            @Part("phone_number") RequestBody phoneNumber,
            @Part("plate_number") RequestBody plateNumber,
            @Part("id_number") RequestBody idNumber,
            @Part("card_number") RequestBody cardNumber,
            @Part("number_of_companion") RequestBody numberOfCompanion,
            @Part("purpose") RequestBody purpose,
            @Part MultipartBody.Part image);

    /**
     * Sends a multipart body with one visitor_id part.
     */
    @Multipart
    @POST(deleteUpComingVisitorDetailPath)
    Call<GeneralResponse> deleteUpComingVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("visitor_id") RequestBody visitorId);

    /**
     * Same request shape as deleteUpComingVisitorApi, on the blacklist removal route.
     */
    @Multipart
    @POST(deleteBlackListVisitorDetailPath)
    Call<GeneralResponse> deleteBlackListVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("visitor_id") RequestBody visitorId);

    /**
     * The search text is sent under the query name search, although the parameter is called
     * filter.
     */
    @GET(visitorPath)
    @Headers({"Content-Type: application/json"})
    Call<GeneralVisitorResponse> getVisitorListApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("per_page") String perPage,
            @Query("status") String status,
            @Query("search") String filter);

    @GET(visitorHistoryPath)
    Call<GeneralVisitorResponse> getHistoryVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("per_page") String perPage,
            @Query("search") String filter,
            @Query("property_id") String propertyId);

    /**
     * Shares its route and every part name with createUpComingVisitor. The values passed,
     * including type and blacklist_reason, decide what the server stores.
     */
    @Multipart
    @POST(createVisitorPath)
    Call<CreateVisitorResponse> createBlacklistVisitor(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("type") RequestBody type,
            @Part("name") RequestBody name,
            @Part("company") RequestBody company,
            @Part("phone_number") RequestBody phoneNumber,
            @Part("id_number") RequestBody idNumber,
            @Part("plate_number") RequestBody plateNumber,
            @Part("number_of_companion") RequestBody numberOfCompanion,
            @Part("eta_date") RequestBody etaDate,
            @Part("eta_time") RequestBody etaTime,
            @Part("purpose") RequestBody purpose,
            @Part("blacklist_reason") RequestBody blacklistReason,
            @Part("destination") RequestBody destination,
            @Part("tower_id") RequestBody towerId,
            @Part("tower_caption") RequestBody towerName,
            @Part("floor_id") RequestBody floorId,
            @Part("floor_caption") RequestBody floorName,
            @Part("tenant_id") RequestBody tenantId,
            @Part("unit_caption") RequestBody unitName,
            @Part("host") RequestBody host,
            @Part("host_phone_number") RequestBody hostPhoneNumber,
            @Part("card_number") RequestBody cardNumber,
            @Part("added_by") RequestBody addedBy,
            @Part("staff_id") RequestBody staffId,
            @Part MultipartBody.Part image);

    /**
     * Same parts as createBlacklistVisitor; parts passed as null, such as an unused
     * blacklist_reason, are left out of the body.
     */
    @Multipart
    @POST(createVisitorPath)
    Call<CreateVisitorResponse> createUpComingVisitor(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("type") RequestBody type,
            @Part("name") RequestBody name,
            @Part("company") RequestBody company,
            @Part("phone_number") RequestBody phoneNumber,
            @Part("id_number") RequestBody idNumber,
            @Part("plate_number") RequestBody plateNumber,
            @Part("number_of_companion") RequestBody numberOfCompanion,
            @Part("eta_date") RequestBody etaDate,
            @Part("eta_time") RequestBody etaTime,
            @Part("purpose") RequestBody purpose,
            @Part("blacklist_reason") RequestBody blacklistReason,
            @Part("destination") RequestBody destination,
            @Part("tower_id") RequestBody towerId,
            @Part("tower_caption") RequestBody towerName,
            @Part("floor_id") RequestBody floorId,
            @Part("floor_caption") RequestBody floorName,
            @Part("tenant_id") RequestBody tenantId,
            @Part("unit_caption") RequestBody unitName,
            @Part("host") RequestBody host,
            @Part("host_phone_number") RequestBody hostPhoneNumber,
            @Part("card_number") RequestBody cardNumber,
            @Part("added_by") RequestBody addedBy,
            @Part("staff_id") RequestBody staffId,
            @Part MultipartBody.Part image);

    /**
     * Sends no Authorization or Accept header, only the property_id query.
     */
    @GET(towerPath)
    @Headers({"Content-Type: application/json"})
    Call<TowerResponse> towerApi(@Query("property_id") String propertyId);

    /**
     * Filters by the tower_id query, so a null id drops the filter instead of failing.
     */
    @GET(floorPath)
    @Headers({"Content-Type: application/json"})
    Call<FloorResponse> floorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Query("tower_id") String id);

    /**
     * The tower id is a path segment here, so a null id fails before sending.
     */
    @GET(floorVisitorPath)
    @Headers({"Content-Type: application/json"})
    Call<FloorResponse> floorVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "tower_id", encoded = false) String id);

    /**
     * Both path segments are required, tower first and then floor.
     */
    @GET(unitVisitorPath)
    @Headers({"Content-Type: application/json"})
    Call<UnitResponse> unitVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "tower_id", encoded = false) String towerId,
            @Path(value = "floor_id", encoded = false) String floorId);

    /**
     * Takes only the two header arguments.
     */
    @GET(staffListVisitorPath)
    @Headers({"Content-Type: application/json"})
    Call<StaffListResponse> staffListVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept);

    /**
     * The id fills unit_id; visitor_mobile_staff is an optional query value.
     */
    @GET(tenantMemberPath)
    @Headers({"Content-Type: application/json"})
    Call<TenantMemberResponse> tenantMemberApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "unit_id", encoded = false) String id,
            @Query("visitor_mobile_staff") String visitorMobile);

    /**
     * For an equal id this resolves to the same URL as tenantMemberApi.
     */
    @GET(tenantMemberVisitorPath)
    @Headers({"Content-Type: application/json"})
    Call<TenantMemberResponse> tenantMemberVisitorApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "tenant_id", encoded = false) String id,
            @Query("visitor_mobile_staff") String visitorMobile);

	//////////////////////////////////
    // PACKAGE MANAGEMENT
    //////////////////////////////////

	@GET(packageManagementListPath)
    @Headers({"Content-Type: application/json"})
    Call<ListPackageResponse> packageManagementApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "package_type", encoded = false) String type,
            @Query("filter") String filter,
            @Query("sort") String sort,
            @Query("per_page") String perPage,
            @Query("page") int page,
            @Query("property_id") String property,
            @Query("package_type_id") String typePkgId,
            @Query("location_id") String location,
            @Query("start_date") String start,
            @Query("end_date") String end
    );

	/**
	 * The recipient and location ids are query values on a POST with an empty body.
	 */
	@POST(changeLocationPath)
    @Headers({"Content-Type: application/json"})
    Call<GeneralResponse> changeLocationApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "packageId", encoded = false) String packageId,
            @Query("package_recipient_id") String recipient_id,
            @Query("location_id") String location_id
    );

    /**
     * Posts an empty body; only the package id in the path identifies the target.
     */
    @POST(notifyTenantPath)
    @Headers({"Content-Type: application/json"})
    Call<GeneralResponse> notifyTenantApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "packageId", encoded = false) String packageId
    );

    /**
     * The token header argument is the Authorization value, sent as passed.
     */
    @GET(recipientByListPath)
    @Headers({"Content-Type: application/json"})
    Call<RecipientByResponse> recipientByListApi(
            @Header("Authorization") String token,
            @Header("Accept") String accept,
            @Query("property_id") String propertyId
    );

    /**
     * Same shape as recipientByListApi, for package locations.
     */
    @GET(locationPackageListPath)
    @Headers({"Content-Type: application/json"})
    Call<LocationPackageResponse> locationPackageListApi(
            @Header("Authorization") String token,
            @Header("Accept") String accept,
            @Query("property_id") String propertyId
    );

    /**
     * Same shape again, for package types.
     */
    @GET(typePackageListPath)
    @Headers({"Content-Type: application/json"})
    Call<TypePackageResponse> typePackageListApi(
            @Header("Authorization") String token,
            @Header("Accept") String accept,
            @Query("property_id") String propertyId
    );

    /**
     * The picker's name and time are text parts, and the photo is an optional MultipartBody.Part
     * that is left out when null.
     */
    @Multipart
    @POST(confirmPackagePath)
    Call<GeneralResponse> confirmPackageApi(
            @Header("Authorization") String token,
            @Header("Accept") String accept,
            @Path(value = "packageId", encoded = false) String packageId,
            @Part("picked_up_by") RequestBody pickedUpBy,
            @Part("pick_up_time") RequestBody pickUpTime,
            @Part MultipartBody.Part image);
	
    /**
     * The package id fills the path, and the source query comes from the fixed path string.
     */
    @GET(packageManagementDetailPath)
    @Headers({"Content-Type: application/json"})
    Call<PackageDetailResponse> packageManagementDetailApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "packageId", encoded = false) String packageId);

	/**
	 * tenant_ids is a single text part, so whatever tenants it covers are sent as that one part's
	 * text.
	 */
	@Multipart
    @POST(addPackagePath)
    Call<GeneralResponse> addPackageManagement(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Part("property_id") RequestBody property_id,
            @Part("tower_id") RequestBody tower_id,
            @Part("floor_id") RequestBody floor_id,
            @Part("unit") RequestBody unit,
            @Part("tenant_ids") RequestBody tenantId,
            @Part("package_recipient_id") RequestBody recipient_id,
            @Part("location_id") RequestBody location_id,
            @Part("package_type_id") RequestBody package_type_id,
            @Part("courier_provider") RequestBody courier_provider,
            @Part("courier_name") RequestBody courier_name,
            @Part("package_owner") RequestBody package_owner,
            @Part("time_received_date") RequestBody time_received_date,
            @Part("time_received_time") RequestBody time_received_time,
            @Part MultipartBody.Part image);

    /**
     * The package id goes in the path. The recipient, location and type parts match
     * addPackageManagement, while the property, tower, floor, unit and tenant parts are not sent.
     */
    @Multipart
    @POST(editPackagePath)
    Call<GeneralResponse> editPackageManagementApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "packageId", encoded = false) String packageId,
            @Part("package_recipient_id") RequestBody recipient_id,
            @Part("location_id") RequestBody location_id,
            @Part("package_type_id") RequestBody package_type_id,
            @Part("courier_provider") RequestBody courier_provider,
            @Part("courier_name") RequestBody courier_name,
            @Part("package_owner") RequestBody package_owner,
            @Part("time_received_date") RequestBody time_received_date,
            @Part("time_received_time") RequestBody time_received_time,
            @Part MultipartBody.Part image);

    /**
     * A DELETE with no body, addressed by package id.
     */
    @DELETE(deletePackagePath)
    @Headers({"Content-Type: application/json"})
    Call<GeneralResponse> deletePackageApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "packageId", encoded = false) String packageId);

    //////////////////////////////////
    // API HELPER
    //////////////////////////////////

    @GET(rentalRoomListPath)
    @Headers({"Content-Type: application/json"})
    Call<RentalRoomResponse> rentalRoomListApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "tenantId", encoded = false) String tenantId,
            @Path(value = "towerId", encoded = false) String towerId);

    /**
     * Lists tenants for the tower id in the path.
     */
    @GET(tenantByTowerListPath)
    @Headers({"Content-Type: application/json"})
    Call<TenantByTowerResponse> tenantByTowerListApi(
            @Header("Authorization") String authorization,
            @Header("Accept") String accept,
            @Path(value = "towerId", encoded = false) String towerId);
}
