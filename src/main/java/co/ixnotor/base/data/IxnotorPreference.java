/*
 * Keeps server responses, app settings and offline work records on the device in one private
 * SharedPreferences file, so screens can show data and queue work without a network call. Most
 * save/get pairs turn an object into JSON with Gson and store it under a fixed key, or under a key
 * prefix joined to one or more ids, then parse it back on read. List getters return a fresh,
 * modifiable ArrayList, or null when the key was never written. The offline-aware helpers for
 * maintenance attachments and inquiry notes read the stored list, add or drop entries flagged
 * offline, and write the list back through the plain getter and saver of the same key. The clear
 * methods remove keys by exact name, except the maintenance attachment clear, which scans for
 * every key that starts with its prefix.
 */
package co.ixnotor.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import co.ixnotor.cloud.response.countdashboard.CountDashboardResponse;
import co.ixnotor.cloud.response.emergencycontact.DataEmergencyContactResponse;
import co.ixnotor.cloud.response.inquirycategory.InquiryCategoryResponse;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.inquirydetail.ProgressNote;
import co.ixnotor.cloud.response.inquiryscheduledtoday.DataInquiryScheduledTodayResponse;
import co.ixnotor.cloud.response.language.LanguageResponse;
import co.ixnotor.cloud.response.listPackage.DataListPackageResponse;
import co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse;
import co.ixnotor.cloud.response.listmaintenance.DataListMaintenanceResponse;
import co.ixnotor.cloud.response.maintenanceattachment.DataMaintenanceDetailAttachmentResponse;
import co.ixnotor.cloud.response.maintenancedetail.MaintenanceDetailResponse;
import co.ixnotor.cloud.response.maintenancedetailprogress.MaintenanceDetailProgressResponse;
import co.ixnotor.cloud.response.maintenancedetailtask.DataMaintenanceDetailTaskResponse;
import co.ixnotor.cloud.response.maintenancelistspv.MaintenanceSupervisiorResponse;
import co.ixnotor.cloud.response.maintenanceliststaff.MaintenanceStaffResponse;
import co.ixnotor.cloud.response.maintenancescheduletoday.DataMaintenanceScheduledTodayResponse;
import co.ixnotor.cloud.response.packageDetail.PackageDetailResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.visitor.VisitorListResponse;
import co.ixnotor.local.dataOffline.InquiryFinishWorkModel;
import co.ixnotor.local.dataOffline.InquiryStartWorkModel;
import co.ixnotor.local.dataOffline.InquiryWorkSummaryModel;
import co.ixnotor.local.dataOffline.MaintenanceFinishWorkModel;
import co.ixnotor.local.dataOffline.MaintenanceStartWorkModel;
import co.ixnotor.local.dataOffline.MaintenanceSubTaskModel;
import co.ixnotor.local.dataOffline.MaintenanceTaskModel;
import co.ixnotor.local.dataOffline.MaintenanceWorkSummaryModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state beyond the preferences handle. Each instance opens the same named file, and
 * Android hands back one shared SharedPreferences object per file name within a process, so values
 * written through one instance are visible through any other.
 */
public class IxnotorPreference {

    /**
     * Name of the backing file. Changing it makes every getter read a new, empty file and leaves
     * all saved data behind under the old name.
     */
    private final String PREFERENCE_NAME            = "staff.ixnotor.vidabekasi";

    //CONST BASIC
    private final String LANGUAGE                   = "language";
    /**
     * Each key string below is the name actually stored on the device. Renaming a constant makes
     * existing saved values unreachable, because reads look up the new name while the old entry
     * stays in the file.
     */
    private final String SET_LANGUAGE               = "setLanguage";
    private final String SET_ISO_LANGUAGE           = "setIsoLanguage";
    private final String ABOUT_PROPERTY             = "aboutProperty";
    private final String PUSH_NOTIF                 = "push_notif";
    private final String TOKEN                      = "token";
    private final String PROFILE                    = "profile";
    private final String COUNT_INQUIRY              = "countInquiry";
    private final String INQUIRY_DETAIL             = "inquiryDetail";
    /**
     * Used as a prefix. The inquiry id and then the work order string are appended to it, so id
     * "5" and wo "W9" give the key "inquiryDetailId5W9".
     */
    private final String INQUIRY_DETAIL_ID          = "inquiryDetailId";
    /**
     * Prefix joined to a maintenance id, giving one stored detail per id, e.g.
     * "maintenanceDetailId42".
     */
    private final String MAINTENANCE_DETAIL_ID      = "maintenanceDetailId";
    private final String PACKAGE_DETAIL_ID          = "packageDetailId";
    private final String MAINTENANCE_DETAIL_PROGRESS_ID = "mainProgressId";
    /**
     * Prefix for the per-id task list, e.g. "mainTaskId42", saved as a JSON array.
     */
    private final String MAINTENANCE_DETAIL_TASK_ID = "mainTaskId";
    private final String MAINTENANCE_LIST_SUPERVISIOR = "mainListSupervisior";
    private final String MAINTENANCE_LIST_STAFF     = "mainListStaff";
    private final String INQUIRY_SCHEDULE_TODAY     = "inquiryScheduleToday";
    /**
     * Prefix joined to an inquiry id and a work order string, the same way as INQUIRY_DETAIL_ID.
     */
    private final String INQUIRY_SCHEDULE_TODAY_ID  = "inquiryScheduleTodayId";
    /**
     * Prefix for per-task offline records. Two ids are appended with no separator, so id "12" and
     * task "7" give "maintenanceTask127".
     */
    private final String MAINTENANCE_TASK_ID_       = "maintenanceTask";
    /**
     * Prefix for per-subtask offline records, with three ids appended in the order id, task,
     * subtask.
     */
    private final String MAINTENANCE_SUB_TASK_ID_   = "maintenanceSubTask";
    private final String MAINTENANCE_WORK_SUMMARY_ID_ = "maintenanceWorkSummary";
    private final String INQUIRY_WORK_SUMMARY_ID_   = "inquiryWorkSummary";
    private final String INQUIRY_START_WORK_ID_     = "inquiryStartWork";
    private final String INQUIRY_FINISH_WORK_ID_    = "inquiryFinishWork";
    private final String START_WORK_ID              = "startWorkId";
    private final String FINISH_WORK_ID             = "finishWorkId";
    private final String NOTES_ID                   = "notesId";
    private final String WORK_SUMMARY_ID            = "workSummaryId";
    private final String MAINTENANCE_SCHEDULE_TODAY = "maintenanceScheduleToday";
    /**
     * Both schedule totals are stored as raw strings rather than JSON, so callers parse them
     * themselves.
     */
    private final String INQUIRY_TOTAL_SCHEDULE_TODAY      = "inquiryTotalScheduleToday";
    private final String MAINTENANCE_TOTAL_SCHEDULE_TODAY   = "maintenanceTotalScheduleToday";
    private final String INQUIRY_CATEGORY           = "inquiryCategory";
    private final String ALL_INQUIRY_LIST           = "allInquiryList";
    private final String ALL_MAINTENANCE_LIST       = "allMaintenanceList";
    private final String ALL_MAINTENANCE_CORRECTIVE_LIST = "allMaintenanceCorrectiveList";
    private final String ALL_MAINTENANCE_PREVENTIVE_LIST = "allMaintenancePreventiveList";
    /**
     * The three visitor keys are prefixes; each save appends a property id, so every property
     * keeps its own lists.
     */
    private final String ALL_VISITOR_UP_COMING_LIST     = "allUpComingList";
    private final String ALL_VISITOR_BLACK_LIST     = "allBlackList";
    private final String ALL_VISITOR_HISTORY_LIST   = "historyVisitorList";
    private final String NOT_PROCESS_INQUIRY_LIST   = "notProcessInquiryList";
    private final String AWAITING_SCHEDULE_INQUIRY_LIST = "awaitingScheduleInquiryList";
    private final String NOT_START_AND_FINISH_INQUIRY_LIST= "notStartAndFinishInquiryList";
    private final String AWAITING_APPROVE_BILLING_INQUIRY_LIST= "awaitingApproveBillingInquiryList";
    private final String APPROVE_BILLING_INQUIRY_LIST     = "approveBillingInquiryList";
    private final String AWAITING_APPROVAL_INQUIRY_LIST= "awaitingApprovalInquiryList";
    private final String PAST_ITS_SCHEDULE_INQUIRY_LIST= "pastItsScheduleInquiryList";
    private final String OVERDUE_INQUIRY_LIST         = "overdueInquiryList";
    private final String MAINTENANCE_LIST_CORRECTIVE= "maintenanceListCorrective";
    private final String PACKAGE_LIST_ON_TRANSIT    = "packageListOnTransit";
    private final String PACKAGE_LIST_PICKED        = "packageListPicked";
    private final String MAINTENANCE_LIST_PREVENTIVE= "maintenanceListPreventive";
    private final String DEVICE_INFO                = "deviceInfo";
    private final String EMERGENCY_PROCEDURE        = "emergencyProcedure";
    private final String HOUSE_RULES                = "houseRules";
    private final String EMERGENCY_CONTACT          = "emergencyContact";
    /**
     * Prefix for per-id attachment lists. Its clear method removes every key that begins with this
     * string.
     */
    private final String MAINTENANCE_ATTACHMENT_DETAIL = "maintenanceAttachmentDetail";
    private final String INQUIRY_ATTACHMENT_DETAIL  = "inquiryAttachmentDetail";
    private final String INQUIRY_NOTE_DETAIL        = "inquiryNoteDetail";
    /**
     * Prefixes for maintenance start and finish records per id. clearSharePreference does not list
     * them; they go only through their per-id clear methods.
     */
    private final String MAINTENANCE_START_WORK_ID_ = "maintenanceStartWork";
    private final String MAINTENANCE_FINISH_WORK_ID_ = "maintenanceFinishWork";

    /**
     * Every method reads through this handle or opens a new editor from it, so this class keeps no
     * cached copy that could fall out of step with the file.
     */
    private final SharedPreferences sharedpreferences;

    /**
     * MODE_PRIVATE restricts the file to this app. Any Context works, because the file belongs to
     * the app, not to an activity.
     */
    public IxnotorPreference(Context context) {
        sharedpreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes each listed fixed key in one editor batch. A remove matches one exact key name, so
     * entries stored under a prefix plus an id, such as "maintenanceDetailId42", are different
     * keys and are not touched by removing "maintenanceDetailId". The emergency contact and the
     * other information keys are handled by clearDataInformation.
     */
    public void clearSharePreference(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(LANGUAGE);
        editor.remove(SET_LANGUAGE);
        editor.remove(SET_ISO_LANGUAGE);
        editor.remove(ABOUT_PROPERTY);
        editor.remove(PUSH_NOTIF);
        // Once this is gone, getToken returns null until saveToken runs again.
        editor.remove(TOKEN);
        editor.remove(PROFILE);
        editor.remove(COUNT_INQUIRY);
        editor.remove(INQUIRY_DETAIL);
        editor.remove(INQUIRY_DETAIL_ID);
        editor.remove(MAINTENANCE_DETAIL_ID);
        editor.remove(MAINTENANCE_DETAIL_PROGRESS_ID);
        editor.remove(MAINTENANCE_DETAIL_TASK_ID);
        editor.remove(MAINTENANCE_LIST_SUPERVISIOR);
        editor.remove(MAINTENANCE_LIST_STAFF);
        editor.remove(INQUIRY_SCHEDULE_TODAY);
        editor.remove(INQUIRY_SCHEDULE_TODAY_ID);
        editor.remove(MAINTENANCE_TASK_ID_);
        editor.remove(MAINTENANCE_SUB_TASK_ID_);
        editor.remove(MAINTENANCE_WORK_SUMMARY_ID_);
        editor.remove(INQUIRY_WORK_SUMMARY_ID_);
        editor.remove(INQUIRY_START_WORK_ID_);
        editor.remove(INQUIRY_FINISH_WORK_ID_);
        editor.remove(START_WORK_ID);
        editor.remove(FINISH_WORK_ID);
        editor.remove(NOTES_ID);
        editor.remove(WORK_SUMMARY_ID);
        editor.remove(MAINTENANCE_SCHEDULE_TODAY);
        editor.remove(INQUIRY_TOTAL_SCHEDULE_TODAY);
        editor.remove(MAINTENANCE_TOTAL_SCHEDULE_TODAY);
        editor.remove(INQUIRY_CATEGORY);
        editor.remove(ALL_INQUIRY_LIST);
        editor.remove(ALL_MAINTENANCE_LIST);
        editor.remove(ALL_MAINTENANCE_CORRECTIVE_LIST);
        editor.remove(ALL_MAINTENANCE_PREVENTIVE_LIST);
        editor.remove(ALL_VISITOR_UP_COMING_LIST);
        editor.remove(ALL_VISITOR_BLACK_LIST);
        editor.remove(ALL_VISITOR_HISTORY_LIST);
        editor.remove(NOT_PROCESS_INQUIRY_LIST);
        editor.remove(AWAITING_SCHEDULE_INQUIRY_LIST);
        editor.remove(NOT_START_AND_FINISH_INQUIRY_LIST);
        editor.remove(AWAITING_APPROVE_BILLING_INQUIRY_LIST);
        editor.remove(APPROVE_BILLING_INQUIRY_LIST);
        editor.remove(MAINTENANCE_LIST_CORRECTIVE);
        editor.remove(PACKAGE_LIST_ON_TRANSIT);
        editor.remove(PACKAGE_LIST_PICKED);
        editor.remove(MAINTENANCE_LIST_PREVENTIVE);
        editor.remove(PAST_ITS_SCHEDULE_INQUIRY_LIST);
        editor.remove(AWAITING_APPROVAL_INQUIRY_LIST);
        editor.remove(OVERDUE_INQUIRY_LIST);
        editor.remove(DEVICE_INFO);
        editor.remove(MAINTENANCE_ATTACHMENT_DETAIL);
        editor.remove(INQUIRY_ATTACHMENT_DETAIL);
        editor.remove(INQUIRY_NOTE_DETAIL);

        // apply changes the in-memory map atomically and at once, then writes the file in the
        // background without reporting failure. Reads right after it already see the removals.
        editor.apply();
    }

    /**
     * Clears the information keys kept apart from the main reset, so they survive
     * clearSharePreference and go only here.
     */
    public void clearDataInformation(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(HOUSE_RULES);
        editor.remove(EMERGENCY_PROCEDURE);
        editor.remove(EMERGENCY_CONTACT);

        editor.apply();
    }

    /**
     * The id must be the same string used when saving. The key is rebuilt as prefix plus id, and
     * any other form of the id leaves the stored record in place.
     */
    public void clearDataMaintenanceStartWork(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_START_WORK_ID_+id);

        editor.apply();
    }

    /**
     * Mirrors saveMaintenanceFinishWork's key, prefix plus id.
     */
    public void clearDataMaintenanceFinishWork(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_FINISH_WORK_ID_+id);

        editor.apply();
    }

    /**
     * Removes the inquiry start record for one id. The other ids' records stay.
     */
    public void clearDataInquiryStartWork(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_START_WORK_ID_+id);

        editor.apply();
    }

    /**
     * Removes the inquiry finish record for one id, built the same way as in
     * saveInquiryFinishWork.
     */
    public void clearDataInquiryFinishWork(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_FINISH_WORK_ID_+id);

        editor.apply();
    }

    /**
     * Key is prefix plus id, the same as in saveMaintenanceWorkSummary.
     */
    public void clearDataMaintenanceWorkSummary(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_WORK_SUMMARY_ID_ +id);

        editor.apply();
    }

    /**
     * Key is prefix plus id, the same as in saveInquiryWorkSummary.
     */
    public void clearDataInquiryWorkSummary(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_WORK_SUMMARY_ID_+id);

        editor.apply();
    }

    /**
     * Both ids are joined in the same order as in saveMaintenanceTask, e.g. "maintenanceTask" +
     * "12" + "7". Swapping the arguments builds a different key and removes nothing.
     */
    public void clearDataMaintenanceTask(String id, String idTask){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_TASK_ID_+id+idTask);

        editor.apply();
    }

    /**
     * Ids are joined as id, task, subtask to match saveMaintenanceSubTask exactly.
     */
    public void clearDataMaintenanceSubTask(String id, String idTask, String idSubTask){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_SUB_TASK_ID_+id+idTask+idSubTask);

        editor.apply();
    }

    /**
     * After this, getAllInquiryList returns null rather than an empty list until the next save, so
     * callers can tell "never loaded" apart from "loaded but empty".
     */
    public void clearDataInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(ALL_INQUIRY_LIST);

        editor.apply();
    }

    /**
     * Each inquiry list clear below removes one exact key. The other status lists and their cached
     * data are left alone.
     */
    public void clearDataNotProcessInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(NOT_PROCESS_INQUIRY_LIST);

        editor.apply();
    }

    public void clearDataAwaitingScheduleInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(AWAITING_SCHEDULE_INQUIRY_LIST);

        editor.apply();
    }

    public void clearDataStartAndFinishInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(NOT_START_AND_FINISH_INQUIRY_LIST);

        editor.apply();
    }

    public void clearDataAwaitingApproveBillingInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(AWAITING_APPROVE_BILLING_INQUIRY_LIST);

        editor.apply();
    }

    public void clearDataApproveBillingInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(APPROVE_BILLING_INQUIRY_LIST);

        editor.apply();
    }

    /**
     * Removes only the corrective maintenance list. The preventive list has its own clear method
     * below.
     */
    public void clearDataMaintenanceListCorrective(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_LIST_CORRECTIVE);

        editor.apply();
    }

    public void clearDataMaintenanceListPreventive(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_LIST_PREVENTIVE);

        editor.apply();
    }

    /**
     * Package lists are cleared one status at a time. This one leaves the picked list in place.
     */
    public void clearDataPackageListOnTransit(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(PACKAGE_LIST_ON_TRANSIT);

        editor.apply();
    }

    public void clearDataPackageListPicked(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(PACKAGE_LIST_PICKED);

        editor.apply();
    }

    public void clearDataPastItScheduleInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(PAST_ITS_SCHEDULE_INQUIRY_LIST);

        editor.apply();
    }

    public void clearDataAwaitingApprovalInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(AWAITING_APPROVAL_INQUIRY_LIST);

        editor.apply();
    }

    public void clearDataOverdueInquiryList(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(OVERDUE_INQUIRY_LIST);

        editor.apply();
    }

    /**
     * Clears only today's inquiry list. The maintenance list for today is removed by
     * clearMaintenanceDataScheduleToday.
     */
    public void clearDataScheduleToday(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_SCHEDULE_TODAY);

        editor.apply();
    }

    public void clearDataScheduleTodayId(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_SCHEDULE_TODAY_ID);

        editor.apply();
    }

    /**
     * Removes the attachment lists of all ids at once, including any photos still queued offline
     * in them.
     */
    public void clearDataMaintenanceAttachmentDetail(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        // Removals only go into the editor and take effect at apply, after the loop ends, so the
        // key set being walked does not change during the iteration.
        for (String key : sharedpreferences.getAll().keySet()) {
            // A prefix match reaches the bare key and every per-id key, e.g.
            // "maintenanceAttachmentDetail7" and "maintenanceAttachmentDetail8" both go.
            if (key.startsWith(MAINTENANCE_ATTACHMENT_DETAIL)) {
                editor.remove(key);
            }
        }

        editor.apply();
    }

    /**
     * Drops the whole stored list for one id. No per-entry check is made here.
     */
    public void clearDataInquiryAttachmentDetail(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_ATTACHMENT_DETAIL+id);

        editor.apply();
    }

    /**
     * Drops the whole note list for one id, including notes flagged offline that were not sent
     * yet. To remove one sent note, removeInquiryNoteOffline is used.
     */
    public void clearDataInquiryNoteDetail(String id){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_NOTE_DETAIL+id);

        editor.apply();
    }

    public void clearMaintenanceDataScheduleToday(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_SCHEDULE_TODAY);

        editor.apply();
    }

    public void clearMaintenanceTotalScheduleToday(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(MAINTENANCE_TOTAL_SCHEDULE_TODAY);

        editor.apply();
    }

    public void clearInquiryTotalScheduleToday(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(INQUIRY_TOTAL_SCHEDULE_TODAY);

        editor.apply();
    }

    /**
     * Removes the three visitor keys by exact name in one batch.
     */
    public void clearVisitorData(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(ALL_VISITOR_UP_COMING_LIST);
        editor.remove(ALL_VISITOR_BLACK_LIST);
        editor.remove(ALL_VISITOR_HISTORY_LIST);

        editor.apply();
    }

    public void clearVisitorHistoryData(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(ALL_VISITOR_HISTORY_LIST);

        editor.apply();
    }

    /**
     * Forgets the user's chosen language name and ISO code together, so the two never disagree.
     * The LANGUAGE response itself stays.
     */
    public void clearDataSetLanguage(){
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.remove(SET_LANGUAGE);
        editor.remove(SET_ISO_LANGUAGE);

        editor.apply();
    }

    //CUSTOM METHOD
    public String getPushNotif(){
        // The null default means a null return covers both "never saved" and "cleared".
        return sharedpreferences.getString(PUSH_NOTIF,null);
    }

    /**
     * Passing null to putString removes the key, so a later getPushNotif returns null too.
     */
    public void savePushNotif(String data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(PUSH_NOTIF, data);
        editor.apply();
    }

    public String getDeviceInfo(){
        // Null means no device info has been saved since the last full reset.
        return sharedpreferences.getString(DEVICE_INFO,null);
    }

    /**
     * Overwrites any earlier value. Passing null removes the key.
     */
    public void saveDeviceInfo(String data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(DEVICE_INFO, data);
        editor.apply();
    }

    /**
     * The token stays until it is overwritten here or removed by clearSharePreference.
     */
    public void saveToken(String data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(TOKEN, data);
        editor.apply();
    }

    public String getToken(){
        return sharedpreferences.getString(TOKEN,null);
    }

    /**
     * Stored as text as given. getMaintenanceTotalScheduleToday returns the same string, or null
     * when it is absent.
     */
    public void saveMaintenanceTotalScheduleToday(String data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(MAINTENANCE_TOTAL_SCHEDULE_TODAY, data);
        editor.apply();
    }

    public String getMaintenanceTotalScheduleToday(){
        return sharedpreferences.getString(MAINTENANCE_TOTAL_SCHEDULE_TODAY,null);
    }

    /**
     * Kept apart from the maintenance total, so the two counts can be cleared on their own.
     */
    public void saveInquiryTotalScheduleToday(String data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(INQUIRY_TOTAL_SCHEDULE_TODAY, data);
        editor.apply();
    }

    public String getInquiryTotalScheduleToday(){
        return sharedpreferences.getString(INQUIRY_TOTAL_SCHEDULE_TODAY,null);
    }

    /**
     * Gson writes the object's fields as JSON, and getDataProfile parses the same key back into a
     * new object, not the instance saved here.
     */
    public void saveProfile(DataProfileResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(PROFILE, json);
        editor.apply();
    }

    /**
     * Unlike the list getters there is no contains check, so a missing key passes the empty
     * default straight to Gson.
     */
    public InquiryCategoryResponse getInquiryCategory() {
        String json           = sharedpreferences.getString(INQUIRY_CATEGORY, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, InquiryCategoryResponse.class);
    }

    /**
     * Replaces the whole category response in one write.
     */
    public void saveInquiryCategory(InquiryCategoryResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_CATEGORY, json);
        editor.apply();
    }

    /**
     * Reads the offline start record for one maintenance id, e.g. key "maintenanceStartWork42".
     * The id must match the one given at save.
     */
    public MaintenanceStartWorkModel getMaintenanceStartWork(String id) {
        String json           = sharedpreferences.getString(MAINTENANCE_START_WORK_ID_+id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceStartWorkModel.class);
    }

    /**
     * Overwrites any earlier record for the same id, so there is at most one start record per id.
     */
    public void saveMaintenanceStartWork(MaintenanceStartWorkModel data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_START_WORK_ID_+id, json);
        editor.apply();
    }

    /**
     * Offline start record for one inquiry id, under prefix plus id.
     */
    public InquiryStartWorkModel getInquiryStartWork(String id) {
        String json           = sharedpreferences.getString(INQUIRY_START_WORK_ID_+id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, InquiryStartWorkModel.class);
    }

    /**
     * A second save for the same id replaces the first.
     */
    public void saveInquiryStartWork(InquiryStartWorkModel data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_START_WORK_ID_+id, json);
        editor.apply();
    }

    /**
     * Offline finish record for one inquiry id.
     */
    public InquiryFinishWorkModel getInquiryFinishWork(String id) {
        String json           = sharedpreferences.getString(INQUIRY_FINISH_WORK_ID_+id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, InquiryFinishWorkModel.class);
    }

    /**
     * Stored under prefix plus id, and removed by clearDataInquiryFinishWork with the same id.
     */
    public void saveInquiryFinishWork(InquiryFinishWorkModel data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_FINISH_WORK_ID_+id, json);
        editor.apply();
    }

    /**
     * The key joins both ids with no separator, in the order id then task.
     */
    public MaintenanceTaskModel getMaintenanceTask(String id, String idTask) {
        String json           = sharedpreferences.getString(MAINTENANCE_TASK_ID_+id+idTask, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceTaskModel.class);
    }

    /**
     * One record per id and task pair. Saving again for the pair overwrites it.
     */
    public void saveMaintenanceTask(MaintenanceTaskModel data, String id, String idTask) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_TASK_ID_+id+idTask, json);
        editor.apply();
    }

    /**
     * The key joins three ids in the order id, task, subtask, the same as in the saver and the
     * clear method.
     */
    public MaintenanceSubTaskModel getMaintenanceSubTask(String id, String idTask, String idSubTask) {
        String json           = sharedpreferences.getString(MAINTENANCE_SUB_TASK_ID_+id+idTask+idSubTask, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceSubTaskModel.class);
    }

    /**
     * Parameter order is data first and then the three ids, matching the other savers in this
     * group.
     */
    public void saveMaintenanceSubTask(MaintenanceSubTaskModel data, String id, String idTask, String idSubTask) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_SUB_TASK_ID_+id+idTask+idSubTask, json);
        editor.apply();
    }

    /**
     * Offline finish record for one maintenance id.
     */
    public MaintenanceFinishWorkModel getMaintenanceFinishWork(String id) {
        String json           = sharedpreferences.getString(MAINTENANCE_FINISH_WORK_ID_+id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceFinishWorkModel.class);
    }

    /**
     * Overwrites per id. Removed by clearDataMaintenanceFinishWork.
     */
    public void saveMaintenanceFinishWork(MaintenanceFinishWorkModel data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_FINISH_WORK_ID_+id, json);
        editor.apply();
    }

    /**
     * Work summary for one maintenance id, under prefix plus id.
     */
    public MaintenanceWorkSummaryModel getMaintenanceWorkSummary(String id) {
        String json           = sharedpreferences.getString(MAINTENANCE_WORK_SUMMARY_ID_ +id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceWorkSummaryModel.class);
    }

    /**
     * Replaces any earlier summary for this id.
     */
    public void saveMaintenanceWorkSummary(MaintenanceWorkSummaryModel data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_WORK_SUMMARY_ID_ +id, json);
        editor.apply();
    }

    /**
     * Work summary for one inquiry id.
     */
    public InquiryWorkSummaryModel getInquiryWorkSummary(String id) {
        String json           = sharedpreferences.getString(INQUIRY_WORK_SUMMARY_ID_+id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, InquiryWorkSummaryModel.class);
    }

    /**
     * Replaces any earlier inquiry summary for this id.
     */
    public void saveInquiryWorkSummary(InquiryWorkSummaryModel data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_WORK_SUMMARY_ID_+id, json);
        editor.apply();
    }

    /**
     * Reads the JSON written by saveProfile. The key is removed by clearSharePreference.
     */
    public DataProfileResponse getDataProfile() {
        String json           = sharedpreferences.getString(PROFILE, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, DataProfileResponse.class);
    }

    /**
     * Dashboard counts are stored under the COUNT_INQUIRY key, so clearSharePreference removes
     * them with the rest.
     */
    public void saveCountDashboard(CountDashboardResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(COUNT_INQUIRY, json);
        editor.apply();
    }

    /**
     * Parses the JSON written by saveCountDashboard from the same key.
     */
    public CountDashboardResponse getDataCountDashboard() {
        String json           = sharedpreferences.getString(COUNT_INQUIRY, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, CountDashboardResponse.class);
    }

    /**
     * One cached detail per maintenance id, under prefix plus id.
     */
    public void saveMaintenanceDetail(MaintenanceDetailResponse data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_DETAIL_ID + id, json);
        editor.apply();
    }

    /**
     * The id must match the one used in saveMaintenanceDetail, or a different key is read.
     */
    public MaintenanceDetailResponse getMaintenanceDetail(String id) {
        String json           = sharedpreferences.getString(MAINTENANCE_DETAIL_ID + id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceDetailResponse.class);
    }

    /**
     * Package details are kept per id under PACKAGE_DETAIL_ID plus id. clearSharePreference does
     * not list this prefix.
     */
    public void savePackageDetail(PackageDetailResponse data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(PACKAGE_DETAIL_ID + id, json);
        editor.apply();
    }

    public PackageDetailResponse getPackageDetail(String id) {
        String json           = sharedpreferences.getString(PACKAGE_DETAIL_ID + id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, PackageDetailResponse.class);
    }
    /**
     * Progress is cached per maintenance id under its own prefix, apart from the detail.
     */
    public void saveMaintenanceDetailProgress(MaintenanceDetailProgressResponse data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_DETAIL_PROGRESS_ID + id, json);
        editor.apply();
    }

    /**
     * Reads the progress saved for this id by saveMaintenanceDetailProgress.
     */
    public MaintenanceDetailProgressResponse getMaintenanceDetailProgress(String id) {
        String json           = sharedpreferences.getString(MAINTENANCE_DETAIL_PROGRESS_ID + id, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceDetailProgressResponse.class);
    }

    /**
     * The list is stored as one JSON array, so the whole list is replaced on each save.
     */
    public void saveMaintenanceDetailTask(List<DataMaintenanceDetailTaskResponse> data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_DETAIL_TASK_ID + id, json);
        editor.apply();
    }

    public List<DataMaintenanceDetailTaskResponse> getMaintenanceDetailTask(String id) {
        // The contains check lets a key that was never written return null instead of going to
        // Gson.
        if (sharedpreferences.contains(MAINTENANCE_DETAIL_TASK_ID + id)) {
            String json = sharedpreferences.getString(MAINTENANCE_DETAIL_TASK_ID + id, null);
            // Parsing into an array avoids a generic type token, since the element class is fixed.
            DataMaintenanceDetailTaskResponse[] items = new Gson().fromJson(json, DataMaintenanceDetailTaskResponse[].class);
            List<DataMaintenanceDetailTaskResponse> itemList = Arrays.asList(items);
            // Arrays.asList gives a fixed-size view. Copying it into an ArrayList lets callers add
            // and remove items.
            return new ArrayList<>(itemList);

        } else {
            return null;
        }
    }

    /**
     * Stores the whole supervisor response under one fixed key. There is no per-id variant.
     */
    public void saveMaintenanceListSupervisior(MaintenanceSupervisiorResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_LIST_SUPERVISIOR, json);
        editor.apply();
    }

    public MaintenanceSupervisiorResponse getMaintenanceListSupervisior() {
        String json           = sharedpreferences.getString(MAINTENANCE_LIST_SUPERVISIOR, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceSupervisiorResponse.class);
    }

    /**
     * Stores the whole staff response under one fixed key.
     */
    public void saveMaintenanceListStaff(MaintenanceStaffResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_LIST_STAFF, json);
        editor.apply();
    }

    public MaintenanceStaffResponse getMaintenanceListStaff() {
        String json           = sharedpreferences.getString(MAINTENANCE_LIST_STAFF, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, MaintenanceStaffResponse.class);
    }

    /**
     * Keyed by inquiry id followed by the work order string, e.g. id "5" and wo "W9" give
     * "inquiryScheduleTodayId5W9".
     */
    public void saveDataInquiryScheduleTodayInquiryIdWoNumber(DataInquiryScheduledTodayResponse data, String id, String wo) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_SCHEDULE_TODAY_ID+id+wo, json);
        editor.apply();
    }

    /**
     * Both parts must be passed in the same order as at save.
     */
    public DataInquiryScheduledTodayResponse getDataInquiryScheduleTodayInquiryIdWoNumber(String id, String wo) {
        String json           = sharedpreferences.getString(INQUIRY_SCHEDULE_TODAY_ID+id+wo, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, DataInquiryScheduledTodayResponse.class);
    }

    /**
     * Keyed by the inquiry id alone under the INQUIRY_DETAIL prefix.
     */
    public InquiryDetailResponse getInquiryDetail(String inquiryId) {
        String json           = sharedpreferences.getString(INQUIRY_DETAIL+inquiryId, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, InquiryDetailResponse.class);
    }

    /**
     * Unlike most savers here, data comes last, after the id and the work order string.
     */
    public void saveInquiryDetailInquiryIdWoNumber(String id, String wo, InquiryDetailResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_DETAIL_ID+id+wo, json);
        editor.apply();
    }

    /**
     * Reads the entry written by saveInquiryDetailInquiryIdWoNumber with the same id and work
     * order.
     */
    public InquiryDetailResponse getInquiryDetailInquiryIdWoNumber(String id, String wo) {
        String json           = sharedpreferences.getString(INQUIRY_DETAIL_ID+id+wo, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, InquiryDetailResponse.class);
    }

    /**
     * Replaces the cached full inquiry list as one JSON array.
     */
    public void saveAllInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(ALL_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null when never saved or after clearDataInquiryList. Otherwise a new modifiable list.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getAllInquiryList() {
        if (sharedpreferences.contains(ALL_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(ALL_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Overwrites the whole stored list, including entries flagged offline.
     * saveMaintenanceAttachmentDetailKeepingOffline is the variant that keeps them.
     */
    public void saveMaintenanceAttachmentDetail(List<DataMaintenanceDetailAttachmentResponse> data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_ATTACHMENT_DETAIL+id, json);
        editor.apply();
    }

    /**
     * Saves the server's attachment list for this id with the saved photos still waiting for their
     * upload added after it, so a failed upload is sent again on the next reconnect. Returns the
     * list that was saved.
     */
    public List<DataMaintenanceDetailAttachmentResponse> saveMaintenanceAttachmentDetailKeepingOffline(List<DataMaintenanceDetailAttachmentResponse> data, String id) {
        // Read before anything is written, because the save below replaces the stored list whole.
        List<DataMaintenanceDetailAttachmentResponse> saved = getMaintenanceAttachmentDetail(id);
        // A missing list counts as empty, so with nothing stored the server list is saved as
        // given.
        for (DataMaintenanceDetailAttachmentResponse attachment : saved != null ? saved : new ArrayList<DataMaintenanceDetailAttachmentResponse>()) {
            // The server entries come first and the queued offline entries follow, e.g. server [A,
            // B] and stored [A, P offline] give [A, B, P]. The stored non-offline A is dropped in
            // favour of the server copy. data must be non-null and modifiable, because it is
            // changed in place and then returned.
            if (attachment.isOffline()) data.add(attachment);
        }
        // Both the merge and this save go through the same key, so the stored list and the
        // returned list match.
        saveMaintenanceAttachmentDetail(data, id);
        return data;
    }

    /**
     * An uploaded photo leaves the saved offline queue of this id; the others stay for the next
     * reconnect.
     */
    public void removeMaintenanceAttachmentOffline(String id, String path) {
        // The same read, edit and write on one key. A null list means nothing is stored, so the
        // method returns without writing.
        List<DataMaintenanceDetailAttachmentResponse> saved = getMaintenanceAttachmentDetail(id);
        if (saved == null) return;
        // Walking from the end keeps earlier indices valid after each removal, so every match
        // goes. For example, [P offline, B, P offline] with path P: i=2 removes the last P, i=1
        // keeps B, i=0 removes the first P, leaving [B].
        for (int i = saved.size() - 1; i >= 0; i--) {
            // Only entries flagged offline whose stored file name equals path are removed. A
            // server entry with the same name stays.
            if (saved.get(i).isOffline() && saved.get(i).getFileName().equals(path)) saved.remove(i);
        }
        // Written back even when nothing matched, in which case the list is stored unchanged.
        saveMaintenanceAttachmentDetail(saved, id);
    }

    /**
     * Returns a modifiable copy, which both offline helpers above rely on when they add or remove
     * items.
     */
    public List<DataMaintenanceDetailAttachmentResponse> getMaintenanceAttachmentDetail(String id) {
        if (sharedpreferences.contains(MAINTENANCE_ATTACHMENT_DETAIL+id)) {
            String json = sharedpreferences.getString(MAINTENANCE_ATTACHMENT_DETAIL+id, null);
            DataMaintenanceDetailAttachmentResponse[] items = new Gson().fromJson(json, DataMaintenanceDetailAttachmentResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Replaces the inquiry attachment list for one id as a JSON array.
     */
    public void saveInquiryAttachmentDetail(List<Attachment> data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_ATTACHMENT_DETAIL+id, json);
        editor.apply();
    }

    /**
     * Null when nothing was saved for this id. Otherwise a new modifiable list.
     */
    public List<Attachment> getInquiryAttachmentDetail(String id) {
        if (sharedpreferences.contains(INQUIRY_ATTACHMENT_DETAIL+id)) {
            String json = sharedpreferences.getString(INQUIRY_ATTACHMENT_DETAIL+id, null);
            Attachment[] items = new Gson().fromJson(json, Attachment[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Overwrites the note list for this id, offline notes included.
     * saveInquiryNoteDetailKeepingOffline keeps them.
     */
    public void saveInquiryNoteDetail(List<ProgressNote> data, String id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_NOTE_DETAIL+id, json);
        editor.apply();
    }

    /**
     * Saves the server's notes for this id with the saved notes still waiting to be sent added
     * after them, so a refresh that lands while they are being sent does not drop them. Returns
     * the list that was saved.
     */
    public List<ProgressNote> saveInquiryNoteDetailKeepingOffline(List<ProgressNote> data, String id) {
        // Reads the stored notes first, since the save below replaces them.
        List<ProgressNote> saved = getInquiryNoteDetail(id);
        // With nothing stored, the server notes are saved unchanged.
        for (ProgressNote note : saved != null ? saved : new ArrayList<ProgressNote>()) {
            // Queued notes are appended after the server notes, e.g. server [N1] and stored [N1, Q
            // offline] give [N1, Q]. data is changed in place, so it must be non-null and
            // modifiable.
            if (note.isOffline()) data.add(note);
        }
        saveInquiryNoteDetail(data, id);
        return data;
    }

    /**
     * A sent note leaves the saved offline queue of this id. Only the first matching entry goes,
     * so a second note with the same text and time is still sent on its own.
     */
    public void removeInquiryNoteOffline(String id, String description, String dateTime) {
        // Nothing stored for this id means no queue, so the method returns without writing.
        List<ProgressNote> saved = getInquiryNoteDetail(id);
        if (saved == null) return;
        // Stops at the first match. For example, two offline notes both "done" at the same time:
        // one call removes only the first, and the second stays queued.
        for (int i = 0; i < saved.size(); i++) {
            // Objects.equals lets a null stored date-time match a null argument. The description
            // is compared with equals on the stored value.
            if (saved.get(i).isOffline() && saved.get(i).getDescription().equals(description) && Objects.equals(saved.get(i).getDateTime(), dateTime)) {
                saved.remove(i);
                break;
            }
        }
        // Written back whether or not a note was removed.
        saveInquiryNoteDetail(saved, id);
    }

    /**
     * Returns a modifiable copy, which the two note helpers above edit before saving.
     */
    public List<ProgressNote> getInquiryNoteDetail(String id) {
        if (sharedpreferences.contains(INQUIRY_NOTE_DETAIL+id)) {
            String json = sharedpreferences.getString(INQUIRY_NOTE_DETAIL+id, null);
            ProgressNote[] items = new Gson().fromJson(json, ProgressNote[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Status lists of inquiries each have their own fixed key and are replaced whole on save.
     */
    public void saveNotProcessInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(NOT_PROCESS_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null until saveNotProcessInquiryList runs, and again after its clear method.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getNotProcessInquiryList() {
        if (sharedpreferences.contains(NOT_PROCESS_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(NOT_PROCESS_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Stored under its own key, apart from the other status lists.
     */
    public void saveAwaitingScheduleInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(AWAITING_SCHEDULE_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a new modifiable list.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getAwaitingScheduleInquiryList() {
        if (sharedpreferences.contains(AWAITING_SCHEDULE_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(AWAITING_SCHEDULE_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Replaces the list stored under NOT_START_AND_FINISH_INQUIRY_LIST.
     */
    public void saveNotStartAndFinishInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(NOT_START_AND_FINISH_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null after clearDataStartAndFinishInquiryList or before the first save.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getNotStartAndFinishInquiryList() {
        if (sharedpreferences.contains(NOT_START_AND_FINISH_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(NOT_START_AND_FINISH_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * One JSON array per status key. Saving here leaves the approved-billing list alone.
     */
    public void saveAwaitingApproveBillingInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(AWAITING_APPROVE_BILLING_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null when nothing was saved under this key.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getAwaitingApproveBillingInquiryList() {
        if (sharedpreferences.contains(AWAITING_APPROVE_BILLING_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(AWAITING_APPROVE_BILLING_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Replaces the approved-billing list as one JSON array.
     */
    public void saveApproveBillingInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(APPROVE_BILLING_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a modifiable copy.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getApproveBillingInquiryList() {
        if (sharedpreferences.contains(APPROVE_BILLING_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(APPROVE_BILLING_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Replaces the past-schedule inquiry list whole.
     */
    public void savePastItsScheduleInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(PAST_ITS_SCHEDULE_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null when absent. The clear method is clearDataPastItScheduleInquiryList.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getPastItsScheduleInquiryList() {
        if (sharedpreferences.contains(PAST_ITS_SCHEDULE_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(PAST_ITS_SCHEDULE_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Replaces the awaiting-approval list whole.
     */
    public void saveAwaitingApprovalInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(AWAITING_APPROVAL_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a modifiable copy.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getAwaitingApprovalInquiryList() {
        if (sharedpreferences.contains(AWAITING_APPROVAL_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(AWAITING_APPROVAL_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Replaces the overdue list whole.
     */
    public void saveOverdueInquiryList(List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(OVERDUE_INQUIRY_LIST, json);
        editor.apply();
    }

    /**
     * Null after clearDataOverdueInquiryList or before the first save.
     */
    public List<co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse> getOverdueInquiryList() {
        if (sharedpreferences.contains(OVERDUE_INQUIRY_LIST)) {
            String json = sharedpreferences.getString(OVERDUE_INQUIRY_LIST, null);
            co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[] items = new Gson()
                    .fromJson(json, co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * The property id is appended to the prefix, e.g. "allUpComingList" + "3", so each property
     * keeps its own upcoming list.
     */
    public void saveVisitorUpComingList(String propertyId, VisitorListResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(ALL_VISITOR_UP_COMING_LIST + propertyId, json);
        editor.apply();
    }

    /**
     * Reads back the list of the same property. Another property's id reads a different key.
     */
    public VisitorListResponse getVisitorUpComingList(String propertyId) {
        String json           = sharedpreferences.getString(ALL_VISITOR_UP_COMING_LIST + propertyId, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, VisitorListResponse.class);
    }

    /**
     * Blacklist per property, under prefix plus property id.
     */
    public void saveVisitorBlackList(String propertyId, VisitorListResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(ALL_VISITOR_BLACK_LIST + propertyId, json);
        editor.apply();
    }

    /**
     * The property id must match the one used at save.
     */
    public VisitorListResponse getVisitorBlackList(String propertyId) {
        String json           = sharedpreferences.getString(ALL_VISITOR_BLACK_LIST + propertyId, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, VisitorListResponse.class);
    }

    /**
     * History per property, under prefix plus property id.
     */
    public void saveVisitorHistoryList(String propertyId, VisitorListResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(ALL_VISITOR_HISTORY_LIST + propertyId, json);
        editor.apply();
    }

    /**
     * Reads the history saved for this property by saveVisitorHistoryList.
     */
    public VisitorListResponse getVisitorHistoryList(String propertyId) {
        String json           = sharedpreferences.getString(ALL_VISITOR_HISTORY_LIST + propertyId, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, VisitorListResponse.class);
    }

    /**
     * Removed only by clearDataInformation, so it survives clearSharePreference.
     */
    public void saveEmergencyContact(DataEmergencyContactResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(EMERGENCY_CONTACT, json);
        editor.apply();
    }

    /**
     * Parses the JSON written by saveEmergencyContact.
     */
    public DataEmergencyContactResponse getEmergencyContact() {
        String json           = sharedpreferences.getString(EMERGENCY_CONTACT, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, DataEmergencyContactResponse.class);
    }

    /**
     * Stores the language response as JSON. The chosen language strings are kept apart, under
     * SET_LANGUAGE and SET_ISO_LANGUAGE.
     */
    public void saveLanguage(LanguageResponse data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(LANGUAGE, json);
        editor.apply();
    }

    /**
     * Parses the stored language response from the LANGUAGE key.
     */
    public LanguageResponse getLanguage() {
        String json           = sharedpreferences.getString(LANGUAGE, "");

        Gson gson             = new Gson();
        return gson.fromJson(json, LanguageResponse.class);
    }

    /**
     * Null when no language has been chosen or after clearDataSetLanguage.
     */
    public String getSetLanguage(){
        return sharedpreferences.getString(SET_LANGUAGE,null);
    }

    /**
     * Plain string. Passing null removes the key.
     */
    public void saveSetLanguage(String data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(SET_LANGUAGE, data);
        editor.apply();
    }

    /**
     * Null when unset. It is cleared together with SET_LANGUAGE.
     */
    public String getSetIsoLanguage(){
        return sharedpreferences.getString(SET_ISO_LANGUAGE,null);
    }

    /**
     * Saved separately from the language name, so callers write both to keep them paired.
     */
    public void saveSetIsoLanguage(String data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(SET_ISO_LANGUAGE, data);
        editor.apply();
    }

    /**
     * Replaces the corrective list whole.
     */
    public void saveMaintenanceListCorrective(List<DataListMaintenanceResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_LIST_CORRECTIVE, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a modifiable copy.
     */
    public List<DataListMaintenanceResponse> getMaintenanceListCorrective() {
        if (sharedpreferences.contains(MAINTENANCE_LIST_CORRECTIVE)) {
            String json = sharedpreferences.getString(MAINTENANCE_LIST_CORRECTIVE, null);
            DataListMaintenanceResponse[] items = new Gson()
                    .fromJson(json, DataListMaintenanceResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Replaces the in-transit package list as one JSON array.
     */
    public void savePackageListOnTransit(List<DataListPackageResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(PACKAGE_LIST_ON_TRANSIT, json);
        editor.apply();
    }

    /**
     * The same contains check and copy as the other list getters, with the type argument written
     * out instead of the diamond.
     */
    public List<DataListPackageResponse> getPackageListOnTransit() {
        if (sharedpreferences.contains(PACKAGE_LIST_ON_TRANSIT)) {
            String json = sharedpreferences.getString(PACKAGE_LIST_ON_TRANSIT, null);
            DataListPackageResponse[] items = new Gson()
                    .fromJson(json, DataListPackageResponse[].class);
            List<DataListPackageResponse> itemList = Arrays
                    .asList(items);
            return new ArrayList<DataListPackageResponse>(
                    itemList);

        } else {
            return null;
        }
    }

    /**
     * Replaces the picked package list whole.
     */
    public void savePackageListPicked(List<DataListPackageResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(PACKAGE_LIST_PICKED, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a modifiable copy.
     */
    public List<DataListPackageResponse> getPackageListPicked() {
        if (sharedpreferences.contains(PACKAGE_LIST_PICKED)) {
            String json = sharedpreferences.getString(PACKAGE_LIST_PICKED, null);
            DataListPackageResponse[] items = new Gson()
                    .fromJson(json, DataListPackageResponse[].class);
            List<DataListPackageResponse> itemList = Arrays
                    .asList(items);
            return new ArrayList<DataListPackageResponse>(
                    itemList);

        } else {
            return null;
        }
    }

    /**
     * Replaces the preventive list whole, apart from the corrective one.
     */
    public void saveMaintenanceListPreventive(List<DataListMaintenanceResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_LIST_PREVENTIVE, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a modifiable copy.
     */
    public List<DataListMaintenanceResponse> getMaintenanceListPreventive() {
        if (sharedpreferences.contains(MAINTENANCE_LIST_PREVENTIVE)) {
            String json = sharedpreferences.getString(MAINTENANCE_LIST_PREVENTIVE, null);
            DataListMaintenanceResponse[] items = new Gson()
                    .fromJson(json, DataListMaintenanceResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Today's maintenance list under MAINTENANCE_SCHEDULE_TODAY, cleared by
     * clearMaintenanceDataScheduleToday.
     */
    public void saveMaintenanceScheduledTodayList(List<DataMaintenanceScheduledTodayResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(MAINTENANCE_SCHEDULE_TODAY, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a modifiable copy.
     */
    public List<DataMaintenanceScheduledTodayResponse> getMaintenanceScheduleTodayList() {
        if (sharedpreferences.contains(MAINTENANCE_SCHEDULE_TODAY)) {
            String json = sharedpreferences.getString(MAINTENANCE_SCHEDULE_TODAY, null);
            DataMaintenanceScheduledTodayResponse[] items = new Gson()
                    .fromJson(json, DataMaintenanceScheduledTodayResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

    /**
     * Today's inquiry list under INQUIRY_SCHEDULE_TODAY, cleared by clearDataScheduleToday.
     */
    public void saveInquiryScheduledToday(List<DataInquiryScheduledTodayResponse> data) {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        editor.putString(INQUIRY_SCHEDULE_TODAY, json);
        editor.apply();
    }

    /**
     * Null when absent. Otherwise a new modifiable list.
     */
    public List<DataInquiryScheduledTodayResponse> getInquiryScheduleToday() {
        if (sharedpreferences.contains(INQUIRY_SCHEDULE_TODAY)) {
            String json = sharedpreferences.getString(INQUIRY_SCHEDULE_TODAY, null);
            DataInquiryScheduledTodayResponse[] items = new Gson()
                    .fromJson(json, DataInquiryScheduledTodayResponse[].class);
            return new ArrayList<>(Arrays.asList(items));

        } else {
            return null;
        }
    }

}
