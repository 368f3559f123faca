package co.ixnotor.ixnotor.bottomDialog.accessCard;

/**
 * Receives the card number entered in AddEditAccessCardFragment, with the dialog's input type
 * ("add" or "edit") and the request id of the card being edited ("" when adding).
 */
public interface CallbackAccessCard {
    void getAccessCardCard(String inputType, String cardNumber, String securityAccessRequestId);
}
