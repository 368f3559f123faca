/*
 * Stores and reads finish-inquiry records in the Realm handed to the constructor, each tied to an
 * inquiry id, a work-order number and an offline flag. Saving gives the record the next integer
 * primary key (current max plus one) and copies it into Realm inside one write transaction. The
 * read methods return Realm query results bound to that Realm instance and its thread. Updates and
 * deletes filter the same fields and write inside executeTransaction.
 */
package co.ixnotor.realm.finishwork;

import co.ixnotor.base.log.IxnotorLog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class FinishHelperNewVersionRealm {
    /**
     * Every query and transaction here uses this instance; the caller owns it and its thread, and
     * nothing here closes it.
     */
    private final Realm realm;

    public FinishHelperNewVersionRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * The caller's object gets its id set but stays unmanaged; only the copy made by copyToRealm
     * is stored, so later changes to the passed object are not saved.
     */
    public void saveFinishInquiry(FinishInquiryNewVersionRealm finishInquiry_) {
        realm.executeTransaction(realm -> {
            if (realm!=null){
                IxnotorLog.e("Created", "Database was created");
                // max returns null on an empty table, giving id 1; with a highest id of 7 the new
                // id is 8. The read happens inside the write transaction, so no other write can
                // slip in between it and the insert.
                Number currentIdNum = realm.where(FinishInquiryNewVersionRealm.class)
                        .max("id");
                int nextId;
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                finishInquiry_.setId(nextId);
                FinishInquiryNewVersionRealm managedObj = realm.copyToRealm(finishInquiry_);
                return;

            }else {
                IxnotorLog.e("ppppp", "execute: Database not Exist");
            }
        });
    }

    /**
     * findAll never returns null; when nothing matches the list is empty.
     */
    public List<FinishInquiryNewVersionRealm> getAllFinishInquiryByInquiry(String inquiryId){
        return realm.where(FinishInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).findAll();
    }

    public List<FinishInquiryNewVersionRealm> getAllFinishInquiry(){
        return realm.where(FinishInquiryNewVersionRealm.class).findAll();
    }

    public List<FinishInquiryNewVersionRealm> getAllFinishInquiryModeOffline(boolean modeOffLine){
        return realm.where(FinishInquiryNewVersionRealm.class).equalTo("modeOffline", modeOffLine).findAll();
    }

    public List<FinishInquiryNewVersionRealm> getAllFinishInquiryByInquiryIdWoNumber(String inquiryId,String wonumber) {
        return realm.where(FinishInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).findAll();
    }

    public List<FinishInquiryNewVersionRealm> getAllFinishInquiryByWoNumberModeOffline(String inquiryId,String wonumber, boolean modeOffLine){
        return realm.where(FinishInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).equalTo("modeOffline",modeOffLine).findAll();
    }

    /**
     * Returns null when no offline record matches, so callers must check before use.
     */
    public FinishInquiryNewVersionRealm getFinishInquiryByWoNumberOffline(String inquiryId,String wonumber){
        return realm.where(FinishInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).equalTo("modeOffline",true).findFirst();
    }

    public void updateFinishInquiryByWoNumber(String inquiryId,String wonumber, boolean modeOffline){
        realm.executeTransaction(realm -> {
            // Update the offline flag only on the matching entries
            RealmResults<FinishInquiryNewVersionRealm> iterator = realm.where(FinishInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",wonumber).findAll();

            // setValue writes the flag on every matching row in one call; with no match nothing
            // changes.
            iterator.setValue("modeOffline", modeOffline);
        });
    }

    public void deleteFinishInquiryByWoNumber(String inquiryId, String woNumber){

        // The query runs before the transaction on the same Realm, and the results are deleted
        // inside it.
        final RealmResults<FinishInquiryNewVersionRealm> results = realm.where(FinishInquiryNewVersionRealm.class).equalTo("inquiryId",inquiryId).equalTo("woNumber", woNumber).findAll();
        IxnotorLog.e("Delete", "Database was Delete");

        realm.executeTransaction(realm -> results.deleteAllFromRealm());

    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case; any other text, or
     * null, selects the rows whose flag is false. Work order plays no part here.
     */
    public void deleteFinishInquiryByIdAndInquiryId(String inquiryId, String modeOffline){

        final RealmResults<FinishInquiryNewVersionRealm> results = realm.where(FinishInquiryNewVersionRealm.class).equalTo("inquiryId",inquiryId).equalTo("modeOffline",Boolean.parseBoolean(modeOffline)).findAll();

        realm.executeTransaction(realm -> results.deleteAllFromRealm());

    }

}
