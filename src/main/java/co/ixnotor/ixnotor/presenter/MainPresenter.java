/*
 * Switches the main screen between feature fragments. cannotReplaceFragmentHome covers the case
 * where the home fragment is not replaced.
 */
package co.ixnotor.ixnotor.presenter;

public interface MainPresenter {
    void replaceFragmentMaintenance();
    void replaceFragmentVisitor();
    void replaceFragmentInquiries();
    void replaceFragmentUpdate();
    void replaceFragmentPackage();
    void replaceFragmentSetting();

    void cannotReplaceFragmentHome();
}
