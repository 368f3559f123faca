/*
 * Stores and reads note records in the Realm handed to the constructor, each tied to an inquiry
 * id, a work-order number and an offline flag. Saving gives the note the next integer primary key
 * (current max plus one) and copies it into Realm inside one write transaction. The read methods
 * return Realm query results bound to that Realm instance and its thread, one of them sorted
 * newest-first by submit time. Updates and deletes filter the same fields and write inside
 * executeTransaction.
 */
package co.ixnotor.realm.notes;

import co.ixnotor.base.log.IxnotorLog;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class NotesHelperNewVersionRealm {
    /**
     * Every query and transaction here uses this instance; the caller owns it and its thread.
     */
    private final Realm realm;

    public NotesHelperNewVersionRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * The passed note gets its id set but stays unmanaged; only the copy from copyToRealm is
     * stored.
     */
    public void saveNotesInquiry(NotesInquiryNewVersionRealm notesInquiryNewVersionRealm) {
        realm.executeTransaction(realm -> {
            if (realm!=null){
                IxnotorLog.e("Created", "Database was created");
                // An empty table gives max null and id 1; a highest id of 12 gives 13. Reading
                // inside the write keeps the read and insert in one transaction.
                Number currentIdNum = realm.where(NotesInquiryNewVersionRealm.class)
                        .max("id");
                int nextId;
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                notesInquiryNewVersionRealm.setId(nextId);
                NotesInquiryNewVersionRealm managedObj = realm.copyToRealm(notesInquiryNewVersionRealm);
                return;

            }else {
                IxnotorLog.e("ppppp", "execute: Database not Exist");
            }
        });
    }

    public List<NotesInquiryNewVersionRealm> getAllNoteInquiryByInquiry(String inquiryId){
        return realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).findAll();
    }

    public List<NotesInquiryNewVersionRealm> getAllNotesInquiryByInquiryIdWoNumberSort(String inquiryId,String wonumber) {
        // submitDateTime is a String, so the order is text order: descending puts "9" before "10".
        // Only a fixed-width format sorts in time order.
        return realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).sort("submitDateTime", Sort.DESCENDING).findAll();
    }
    public List<NotesInquiryNewVersionRealm> getAllNoteInquiry(){
        return realm.where(NotesInquiryNewVersionRealm.class).findAll();
    }

    public List<NotesInquiryNewVersionRealm> getAllNoteInquiryModeOffline(boolean modeOffline){
        return realm.where(NotesInquiryNewVersionRealm.class).equalTo("modeOffline", modeOffline).findAll();
    }

    public List<NotesInquiryNewVersionRealm> getAllNoteInquiryByInquiryIdWoNumber(String inquiryId,String wonumber) {
        return realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).findAll();
    }

    public List<NotesInquiryNewVersionRealm> getAllNoteInquiryByWoNumberModeOffline(String inquiryId,String wonumber, boolean modeOffline){
        return realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).equalTo("modeOffline",modeOffline).findAll();
    }

    /**
     * Returns null when no offline note matches, so callers must check.
     */
    public NotesInquiryNewVersionRealm getNoteInquiryByWoNumberOffline(String inquiryId,String wonumber){
        return realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).equalTo("modeOffline",true).findFirst();
    }

    public void updateNoteInquiryByWoNumber(String inquiryId,String wonumber, boolean modeOffline){
        realm.executeTransaction(realm -> {
            // Update the offline flag only on the matching entries
            RealmResults<NotesInquiryNewVersionRealm> iterator = realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).findAll();

            // Sets the flag on every matching row at once; with no match nothing changes.
            iterator.setValue("modeOffline", modeOffline);
        });
    }

    public void deleteNoteInquiryByWoNumber(String inquiryId, String woNumber){

        // Queried before the transaction on the same Realm and deleted inside it; the log line
        // runs even when nothing matches.
        final RealmResults<NotesInquiryNewVersionRealm> results = realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId",inquiryId).equalTo("woNumber", woNumber).findAll();
        IxnotorLog.e("Delete", "Database was Delete");

        realm.executeTransaction(realm -> results.deleteAllFromRealm());

    }

    public void deleteNoteInquiryByIdAndInquiryId(String inquiryId, String modeOffline){

        // Boolean.parseBoolean gives true only for "true" in any letter case; other text or null
        // deletes rows whose flag is false, across all work orders of the inquiry.
        final RealmResults<NotesInquiryNewVersionRealm> results = realm.where(NotesInquiryNewVersionRealm.class).equalTo("inquiryId",inquiryId).equalTo("modeOffline",Boolean.parseBoolean(modeOffline)).findAll();

        realm.executeTransaction(realm -> results.deleteAllFromRealm());

    }

}
