/*
 * Stores start-of-work inquiry records in a Realm database, and finds, flags and deletes them by
 * inquiry id, work-order number and offline flag. Every method works on the one Realm passed to
 * the constructor, so the helper must be used on that Realm's thread. Returned lists must be read
 * while that Realm is still open. Writes go through executeTransaction, while the finders return
 * live RealmResults that change as later writes land.
 */
package co.ixnotor.realm.startwork;

import co.ixnotor.base.log.IxnotorLog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class StartHelperNewVersionRealm {

    /**
     * Shared by every method; the helper never opens or closes it.
     */
    private final Realm realm;

    public StartHelperNewVersionRealm(Realm realm) {
        this.realm = realm;
    }

    public void saveStartInquiry(final StartInquiryNewVersionRealm startInquiryNewVersionRealm){
        // The max-id read and the insert run in one write transaction, so two saves through this
        // Realm cannot take the same id.
        realm.executeTransaction(realm1 -> {
            if (realm1 != null) {
                IxnotorLog.e("Created","Database was created Start Work");

                // Assign the next id after the current maximum, starting at 1
                Number id = realm1.where(StartInquiryNewVersionRealm.class).max("id");
                int nextId;
                // max returns null when no record exists, giving id 1; if the largest stored id is
                // 7, the new record gets 8.
                if(id == null){
                    nextId = 1;
                } else {
                    nextId = id.intValue() + 1;
                }
                startInquiryNewVersionRealm.setId(nextId);
                // copyToRealm stores a managed copy; the caller's object stays unmanaged, though
                // its id was set above.
                StartInquiryNewVersionRealm newStartInquiry = realm1.copyToRealm(startInquiryNewVersionRealm);
            } else {
                IxnotorLog.e("ppppp", "execute: Database not Exist");
            }

        });
    }

    public List<StartInquiryNewVersionRealm> getAllStartInquiryByInquiry(String inquiryId) {
        // findAll returns an empty list, not null, when nothing matches.
        return realm.where(StartInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).findAll();
    }

    public List<StartInquiryNewVersionRealm> getAllStartInquiry() {
        return realm.where(StartInquiryNewVersionRealm.class).findAll();
    }

    public List<StartInquiryNewVersionRealm> getAllStartInquiryModeOffline(boolean modeOffline) {
        return realm.where(StartInquiryNewVersionRealm.class).equalTo("modeOffline", modeOffline).findAll();
    }

    public List<StartInquiryNewVersionRealm> getAllStartInquiryByInquiryIdWoNumber(String inquiryId,String woNumber) {
        return realm.where(StartInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",woNumber).findAll();
    }

    public List<StartInquiryNewVersionRealm> getAllStartInquiryByWoNumberModeOffline(String inquiryId,String woNumber,boolean modeOffline) {
        return realm.where(StartInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",woNumber).equalTo("modeOffline", modeOffline).findAll();
    }

    public StartInquiryNewVersionRealm getStartInquiryByWoNumberOffline(String inquiryId,String woNumber) {
        // Returns the first offline match, or null when there is none.
        return realm.where(StartInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",woNumber).equalTo("modeOffline", true).findFirst();
    }

    public void updateStartInquiryByWoNumber(String inquiryId, String woNumber, boolean modeOffline) {
        // Every record matching both keys gets the new flag; with no match nothing changes.
        realm.executeTransaction(realm -> {
            RealmResults<StartInquiryNewVersionRealm> results = realm.where(StartInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",woNumber).findAll();
            results.setValue("modeOffline", modeOffline);
        });
    }

    public void deleteStartInquiryByWoNumber(String inquiryId, String woNumber) {
        // The query runs before the transaction, and its live results are still current when
        // deleteAllFromRealm runs inside it.
        final RealmResults<StartInquiryNewVersionRealm> startInquiryNewVersionRealms = realm.where(StartInquiryNewVersionRealm.class).equalTo("inquiryId", inquiryId).equalTo("woNumber",woNumber).findAll();
        IxnotorLog.e("Delete","Database was Delete");
        realm.executeTransaction(realm -> startInquiryNewVersionRealms.deleteAllFromRealm());
    }

    public void deleteStartInquiryByIdAndInquiryId(String id, String inquiryId){
        // Integer.valueOf throws NumberFormatException for text that is not a whole number, before
        // any delete happens.
        final RealmResults<StartInquiryNewVersionRealm> startInquiryNewVersionRealms = realm.where(StartInquiryNewVersionRealm.class).equalTo("id", Integer.valueOf(id)).equalTo("inquiryId", inquiryId).findAll();
        realm.executeTransaction(realm -> startInquiryNewVersionRealms.deleteAllFromRealm());
    }
}
