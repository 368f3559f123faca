/*
 * Backs the add and edit package screen by loading the pick lists it needs and submitting the
 * finished package record. Each lookup method shows the progress bar the caller passes in and
 * enqueues an asynchronous Retrofit call on the shared API client. When the HTTP status is 2xx and
 * the body's own success flag is set, the parsed response goes to the matching load method of the
 * view. Child lists are keyed by ids the caller passes in: floors and tenants by tower, units and
 * rental rooms by tower and floor, tenant members by unit. The caller must therefore resolve the
 * parent selection before asking for a child list. The two submit methods build multipart bodies,
 * block the screen with a modal dialog, and close the activity once the server reports success.
 */
package co.ixnotor.ixnotor.packageManagement.implement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.packageManagement.presenter.AddPackagePresenter;
import co.ixnotor.ixnotor.packageManagement.view.AddPackageView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.locationPackage.LocationPackageResponse;
import co.ixnotor.cloud.response.recipientBy.RecipientByResponse;
import co.ixnotor.cloud.response.rentalRoom.RentalRoomResponse;
import co.ixnotor.cloud.response.tenantByTower.TenantByTowerResponse;
import co.ixnotor.cloud.response.tenantmember.TenantMemberResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;
import co.ixnotor.cloud.response.typePackage.TypePackageResponse;
import co.ixnotor.cloud.response.unit.UnitResponse;

import id.zelory.compressor.Compressor;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPackagePresenterImp implements AddPackagePresenter {

    /**
     * Receives every successfully loaded list through its load methods; the presenter never keeps
     * the lists itself.
     */
    private final AddPackageView addPackageView;
    /**
     * Used to resolve string resources, to build the progress dialogs and to create the image
     * Compressor.
     */
    private final Context context;
    /**
     * Supplies the bearer token and the stored profile whose property id scopes the tower,
     * recipient, location and type lists.
     */
    private final IxnotorPreference ixnotorPreference;
    /**
     * Shows the error dialogs: showMessage for a server-side message, errorFailed for a non-2xx
     * HTTP status code.
     */
    private final IxnotorFunction ixnotorFunction;
    private final ProgressBar progressBarLoading;
    /**
     * Finished after a successful add or edit so the user leaves the form; no view callback is
     * made on success.
     */
    private final Activity activity;

    /**
     * Only stores its collaborators; nothing is requested until one of the get or submit methods
     * is called.
     */
    public AddPackagePresenterImp(AddPackageView addPackageView, Context context,Activity activity, IxnotorPreference ixnotorPreference, IxnotorFunction ixnotorFunction, ProgressBar progressBarLoading) {
        this.addPackageView = addPackageView;
        this.context = context;
        this.activity = activity;
        this.ixnotorPreference = ixnotorPreference;
        this.ixnotorFunction = ixnotorFunction;
        this.progressBarLoading = progressBarLoading;
    }

    /**
     * Loads the towers of the current property. The bar is shown before the call and hidden in
     * both callbacks, so it disappears whichever way the request ends.
     */
    @Override
    public void getTower(final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        // Unlike the other requests, this one sends no Authorization header; only the property id
        // from the stored profile is passed.
        Call<TowerResponse> call = IxnotorApp.getApiIxnotor().towerApi(ixnotorPreference.getDataProfile().getPropertyId());
        call.enqueue(new Callback<TowerResponse>() {
            @Override
            public void onResponse(Call<TowerResponse> call, Response<TowerResponse> response) {
                // Hidden first, before any branch, so a parse error caught below still leaves the
                // bar hidden.
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // Both checks must pass: HTTP 2xx and the body's success flag. If the body
                        // is null, the call throws, the exception is caught and logged, and no
                        // dialog is shown.
                        if (response.body().isSuccess()) {
                            addPackageView.loadDataTower(response.body());
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tower), response.body().getMessage());
                        }
                    } else {
                        // Non-2xx replies pass only the status code, such as 404 or 500, to
                        // errorFailed under the tower title.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_tower), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<TowerResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Messages containing "failed" in any case are logged but get no dialog. A message
                // such as "Failed to connect" is skipped, while "timeout" shows the no-server
                // message. A null message becomes the text "null" and also shows it.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tower), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Loads the floors of one tower. Error dialogs reuse the same title resource as getTower.
     */
    @Override   
    public void getFloor(final ProgressBar progressBar, String towerId) {   
        progressBar.setVisibility(View.VISIBLE);    
        // The token is sent as "Bearer " plus the stored token, so a token of abc yields "Bearer
        // abc"; the second argument is the fixed content type text.
        Call<FloorResponse> call = IxnotorApp.getApiIxnotor().floorVisitorApi("Bearer " + ixnotorPreference.getToken(), "application/json", towerId);
        call.enqueue(new Callback<FloorResponse>() {    
            @Override   
            public void onResponse(Call<FloorResponse> call, Response<FloorResponse> response) {     
                progressBar.setVisibility(View.GONE);   
                try {   
                    if (response.isSuccessful()) {  
                        if (response.body().isSuccess()) {  
                            addPackageView.loadDataFloor(response.body());
                        } else {    
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tower), response.body().getMessage());  
                        }   
                    } else {    
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_tower), response.code());  
                    } 
                } catch (Exception e) { 
                    IxnotorLog.printStackTrace(e);    
                } 
            }   

            @Override   
            public void onFailure(Call<FloorResponse> call, Throwable t) {    
                progressBar.setVisibility(View.GONE);   
                IxnotorLog.printStackTrace(t);    
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) { 
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tower), context.getString(R.string.null_server));   
                }   
            }   
        }); 
    }   
    
    /**
     * Loads units for one floor of one tower, so both ids must come from earlier selections; error
     * dialogs use the unit title.
     */
    @Override   
    public void getUnit(final ProgressBar progressBar, String towerId, String floorId) { 
        progressBar.setVisibility(View.VISIBLE);    
        // Tower and floor ids are passed unchanged in that order after the two header values.
        Call<UnitResponse> call = IxnotorApp.getApiIxnotor().unitVisitorApi("Bearer " + ixnotorPreference.getToken(), "application/json", towerId, floorId);
        call.enqueue(new Callback<UnitResponse>() {     
            @Override   
            public void onResponse(Call<UnitResponse> call, Response<UnitResponse> response) {  
                progressBar.setVisibility(View.GONE);   
                try {   
                    if (response.isSuccessful()) {  
                        if (response.body().isSuccess()) {  
                            // The view gets the whole response object and is responsible for
                            // extracting the unit list from it.
                            addPackageView.loadDataUnit(response.body());
                        } else {    
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_unit), response.body().getMessage());  
                        }   
                    } else {    
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_unit), response.code());    
                    } 
                } catch (Exception e) { 
                    IxnotorLog.printStackTrace(e);    
                } 
            }   

            @Override   
            public void onFailure(Call<UnitResponse> call, Throwable t) {     
                progressBar.setVisibility(View.GONE);   
                IxnotorLog.printStackTrace(t);    
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) { 
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_unit), context.getString(R.string.null_server));    
                }   
            }   
        }); 
    }   
    
    /**
     * Loads the tenant members of one unit and passes them to loadDataTenantMemberModeOne.
     */
    @Override   
    public void getTenantMemberModeOne(final ProgressBar progressBar, String unitId) {  
        progressBar.setVisibility(View.VISIBLE);    
        // The last argument is always the literal "1"; this method has no way to request any other
        // value.
        Call<TenantMemberResponse> call = IxnotorApp.getApiIxnotor().tenantMemberApi("Bearer " + ixnotorPreference.getToken(), "application/json", unitId, "1");
        call.enqueue(new Callback<TenantMemberResponse>() {     
            @Override   
            public void onResponse(Call<TenantMemberResponse> call, Response<TenantMemberResponse> response) {   
                progressBar.setVisibility(View.GONE);   
                try {   
                    if (response.isSuccessful()) {  
                        if (response.body().isSuccess()) {  
                            addPackageView.loadDataTenantMemberModeOne(response.body());
                        } else {    
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_member), response.body().getMessage());    
                        }   
                    } else {    
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_tenant_member), response.code());    
                    } 
                } catch (Exception e) { 
                    IxnotorLog.printStackTrace(e);    
                } 
            }   

            @Override   
            public void onFailure(Call<TenantMemberResponse> call, Throwable t) {     
                progressBar.setVisibility(View.GONE);   
                IxnotorLog.printStackTrace(t);    
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) { 
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_member), context.getString(R.string.null_server));  
                }   
            }   
        }); 
    }   

    /**
     * Loads the recipient list for the current property, scoped by the profile's property id
     * rather than by a selection.
     */
    @Override   
    public void getRecipientBy(final ProgressBar progressBar) { 
        progressBar.setVisibility(View.VISIBLE);
        // Needs both the stored token and a stored profile; the profile is read before the request
        // is queued.
        Call<RecipientByResponse> call = IxnotorApp.getApiIxnotor().recipientByListApi("Bearer " + ixnotorPreference.getToken(), "application/json", ixnotorPreference.getDataProfile().getPropertyId());
        call.enqueue(new Callback<RecipientByResponse>() {  
            @Override   
            public void onResponse(Call<RecipientByResponse> call, Response<RecipientByResponse> response) {   
                progressBar.setVisibility(View.GONE);   
                try {   
                    if (response.isSuccessful()) {  
                        if (response.body().isSuccess()) {  
                            addPackageView.loadDataRecipientBy(response.body());
                        } else {    
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_recipient_by), response.body().getMessage());    
                        }   
                    } else {    
                        // A non-2xx status is reported with the recipient title, so the user can
                        // tell which of the parallel lookups failed.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_recipient_by), response.code());    
                    } 
                } catch (Exception e) { 
                    IxnotorLog.printStackTrace(e);    
                } 
            }   

            @Override   
            public void onFailure(Call<RecipientByResponse> call, Throwable t) {  
                progressBar.setVisibility(View.GONE);   
                IxnotorLog.printStackTrace(t);    
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) { 
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_recipient_by), context.getString(R.string.null_server));   
                }   
            }   
        }); 
    }   

    /**
     * Loads the package storage locations for the current property and hands them to
     * loadDataLocation.
     */
    @Override   
    public void getLocationPackage(final ProgressBar progressBar) { 
        progressBar.setVisibility(View.VISIBLE);
        // Same shape as the recipient request: bearer token, content type, then the profile's
        // property id.
        Call<LocationPackageResponse> call = IxnotorApp.getApiIxnotor().locationPackageListApi("Bearer " + ixnotorPreference.getToken(), "application/json", ixnotorPreference.getDataProfile().getPropertyId());
        call.enqueue(new Callback<LocationPackageResponse>() {  
            @Override   
            public void onResponse(Call<LocationPackageResponse> call, Response<LocationPackageResponse> response) {          
                progressBar.setVisibility(View.GONE);   
                try {   
                    if (response.isSuccessful()) {  
                        if (response.body().isSuccess()) {  
                            addPackageView.loadDataLocation(response.body());
                        } else {    
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_location_package), response.body().getMessage());    
                        }   
                    } else {    
                        // Each lookup uses its own title resource, so a failed location load is
                        // reported separately from a failed type load.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_location_package), response.code());    
                    } 
                } catch (Exception e) { 
                    IxnotorLog.printStackTrace(e);    
                } 
            }   

            @Override   
            public void onFailure(Call<LocationPackageResponse> call, Throwable t) {    
                progressBar.setVisibility(View.GONE);   
                IxnotorLog.printStackTrace(t);    
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) { 
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_location_package), context.getString(R.string.null_server));  
                }   
            }   
        }); 
    }   

    /**
     * Loads the package types for the current property and hands them to loadDataTypePackage.
     */
    @Override   
    public void getTypePackage(final ProgressBar progressBar) { 
        progressBar.setVisibility(View.VISIBLE);
        // Scoped by the profile's property id, so it can be requested without any tower or floor
        // choice.
        Call<TypePackageResponse> call = IxnotorApp.getApiIxnotor().typePackageListApi("Bearer " + ixnotorPreference.getToken(), "application/json", ixnotorPreference.getDataProfile().getPropertyId());
        call.enqueue(new Callback<TypePackageResponse>() {  
            @Override   
            public void onResponse(Call<TypePackageResponse> call, Response<TypePackageResponse> response) {  
                progressBar.setVisibility(View.GONE);   
                try {   
                    if (response.isSuccessful()) {  
                        if (response.body().isSuccess()) {  
                            addPackageView.loadDataTypePackage(response.body());
                        } else {    
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_type_package), response.body().getMessage());  
                        }   
                    } else {    
                        // The HTTP status code alone is forwarded; the error body is never read on
                        // this path.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_type_package), response.code());    
                    } 
                } catch (Exception e) { 
                    IxnotorLog.printStackTrace(e);    
                } 
            }   

            @Override   
            public void onFailure(Call<TypePackageResponse> call, Throwable t) {   
                progressBar.setVisibility(View.GONE);   
                IxnotorLog.printStackTrace(t);    
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) { 
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_type_package), context.getString(R.string.null_server));  
                }   
            }   
        }); 
    }   

    /**
     * Loads tenants for a whole tower, without a floor or unit, and hands them to
     * loadDataTenantByTower.
     */
    @Override   
    public void getTenantByTower(final ProgressBar progressBar, String towerId) {   
        progressBar.setVisibility(View.VISIBLE);    
        // Only the tower id follows the headers, unlike unit and rental room requests, which also
        // need a floor id.
        Call<TenantByTowerResponse> call = IxnotorApp.getApiIxnotor().tenantByTowerListApi("Bearer " + ixnotorPreference.getToken(), "application/json", towerId);
        call.enqueue(new Callback<TenantByTowerResponse>() {    
            @Override   
            public void onResponse(Call<TenantByTowerResponse> call, Response<TenantByTowerResponse> response) {  
                progressBar.setVisibility(View.GONE);   
                try {   
                    if (response.isSuccessful()) {  
                        if (response.body().isSuccess()) {  
                            addPackageView.loadDataTenantByTower(response.body());    
                        } else {    
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_by_tower), response.body().getMessage());    
                        }   
                    } else {    
                        // Errors use the tenant-by-tower title, and the dialog is shown by
                        // ixnotorFunction rather than by the view.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_tenant_by_tower), response.code());    
                    } 
                } catch (Exception e) { 
                    IxnotorLog.printStackTrace(e);    
                } 
            }   

            @Override   
            public void onFailure(Call<TenantByTowerResponse> call, Throwable t) {     
                progressBar.setVisibility(View.GONE);   
                IxnotorLog.printStackTrace(t);    
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) { 
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_by_tower), context.getString(R.string.null_server));   
                }   
            }   
        }); 
    }   

    /**
     * Loads rental rooms for one floor of one tower. The bar parameter is not declared final but
     * is never reassigned, so the anonymous callback can still capture it.
     */
    @Override
    public void getRentalRoom(ProgressBar progressBar,String towerId, String floorId) {
        progressBar.setVisibility(View.VISIBLE);
        // Takes the same tower and floor ids as getUnit, in the same order.
        Call<RentalRoomResponse> call = IxnotorApp.getApiIxnotor().rentalRoomListApi("Bearer " + ixnotorPreference.getToken(), "application/json", towerId, floorId);
        call.enqueue(new Callback<RentalRoomResponse>() {
            @Override
            public void onResponse(Call<RentalRoomResponse> call, Response<RentalRoomResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Rental rooms go to their own view method, separate from the unit
                            // list that the same ids produce.
                            addPackageView.loadDataRentalRoom(response.body());
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_rental_room), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_rental_room), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<RentalRoomResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_rental_room), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Updates an existing package record. The record id is passed as its own argument instead of a
     * multipart part, and only the core fields are sent, none of the extra recipient or tenant
     * fields that the add method has.
     */
    @Override
    public void editPackageManagement(String id, String propertyId, String typePackageHeaderId, String propertyTowerId, String houseHoldUnitId, String recipientId, String packageLocationId, String quantity, String remarks, String attachment) {
        // The dialog cannot be cancelled, so the screen stays blocked until the attachment
        // handling, onResponse or onFailure dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        progressDialog.show();
        // Each field becomes a text/plain part, so every value travels as form text whatever its
        // meaning, and a quantity such as 3 is sent as the string 3.
        RequestBody bodyPropertyId = RequestBody.create(MediaType.parse("text/plain"), propertyId);
        RequestBody bodyTypePackageHeaderId = RequestBody.create(MediaType.parse("text/plain"), typePackageHeaderId);
        RequestBody bodyPropertyTowerId = RequestBody.create(MediaType.parse("text/plain"), propertyTowerId);
        RequestBody bodyHouseHoldUnitId = RequestBody.create(MediaType.parse("text/plain"), houseHoldUnitId);
        RequestBody bodyRecipientId = RequestBody.create(MediaType.parse("text/plain"), recipientId);
        RequestBody bodyPackageLocationId = RequestBody.create(MediaType.parse("text/plain"), packageLocationId);
        RequestBody bodyQuantity = RequestBody.create(MediaType.parse("text/plain"), quantity);
        RequestBody bodyRemarks = RequestBody.create(MediaType.parse("text/plain"), remarks);

        MultipartBody.Part body = null;
        try {
            // An empty path still sends an "attachment" part, with an empty image body and an
            // empty filename, so the form always carries the field.
            if (attachment.equals("")) {
                File file = new File("");
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), "");
                body = MultipartBody.Part.createFormData("attachment", "", requestFile);
            } else {
                File file = new File(attachment);

                // Compressor writes a compressed copy of the picked image, and that copy, not the
                // original, is uploaded under its own file name.
                File compressedFile = new Compressor(context).compressToFile(file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedFile);
                body = MultipartBody.Part.createFormData("attachment", compressedFile.getName(), requestFile);
            }
        } catch (Exception e) {
            // If the path check, the file access or the compression throws, the exception is
            // logged, the message is shown and no request is sent.
            IxnotorLog.printStackTrace(e);
            progressDialog.dismiss();
            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_confirm_package), String.valueOf(e.getMessage()));
            return;
        }

        // The call is made only after the attachment part was built, since a failure there returns
        // early without a request.
        Call<GeneralResponse> call = IxnotorApp.getApiIxnotor().editPackageManagementApi("Bearer " + ixnotorPreference.getToken(), "application/json", id, bodyPropertyId, bodyTypePackageHeaderId, bodyPropertyTowerId, bodyHouseHoldUnitId, bodyRecipientId, bodyPackageLocationId, bodyQuantity, bodyRemarks, body);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Dismissed before any branch so the screen unblocks even if reading the body
                // throws below.
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // A successful edit closes the form; the caller's previous screen is
                            // responsible for showing the updated data.
                            activity.finish();
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_confirm_package), response.body().getMessage());
                        }
                    } else {
                        // The status code is reported under the confirm-package title, which both
                        // submit methods share.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_confirm_package), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // The same "failed" filter as the lookups: connection messages containing that
                // word get no dialog, and only the log keeps them.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_confirm_package), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Creates a new package record. It sends the same core fields as the edit plus recipient-by,
     * sender number, tenant member, rental room type and resident last name, and it has no record
     * id.
     */
    @Override
    public void addPackageManagement(String propertyId, String typePackageHeaderId, String propertyTowerId, String houseHoldUnitId, String recipientId, String packageLocationId, String quantity, String remarks, String recipientBy, String senderNumber, String tenantMemberId, String rentalRoomTypeId, String residentLastName, String attachment) {
        // Not cancellable, so the form stays blocked until the attachment handling, onResponse or
        // onFailure dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        progressDialog.show();
        RequestBody bodyPropertyId = RequestBody.create(MediaType.parse("text/plain"), propertyId);
        RequestBody bodyTypePackageHeaderId = RequestBody.create(MediaType.parse("text/plain"), typePackageHeaderId);
        RequestBody bodyPropertyTowerId = RequestBody.create(MediaType.parse("text/plain"), propertyTowerId);
        RequestBody bodyHouseHoldUnitId = RequestBody.create(MediaType.parse("text/plain"), houseHoldUnitId);
        RequestBody bodyRecipientId = RequestBody.create(MediaType.parse("text/plain"), recipientId);
        RequestBody bodyPackageLocationId = RequestBody.create(MediaType.parse("text/plain"), packageLocationId);
        RequestBody bodyQuantity = RequestBody.create(MediaType.parse("text/plain"), quantity);
        RequestBody bodyRemarks = RequestBody.create(MediaType.parse("text/plain"), remarks);
        // The five extra fields are wrapped the same way as text/plain parts and must be non-null
        // strings, as for the core fields.
        RequestBody bodyRecipientBy = RequestBody.create(MediaType.parse("text/plain"), recipientBy);
        RequestBody bodySenderNumber = RequestBody.create(MediaType.parse("text/plain"), senderNumber);
        RequestBody bodyTenantMemberId = RequestBody.create(MediaType.parse("text/plain"), tenantMemberId);
        RequestBody bodyRentalRoomTypeId = RequestBody.create(MediaType.parse("text/plain"), rentalRoomTypeId);
        RequestBody bodyResidentLastName = RequestBody.create(MediaType.parse("text/plain"), residentLastName);

        MultipartBody.Part body = null;
        try {
            // Same attachment rule as the edit: an empty path produces an empty image part, and
            // any other value is compressed and uploaded.
            if (attachment.equals("")) {
                File file = new File("");
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), "");
                body = MultipartBody.Part.createFormData("attachment", "", requestFile);
            } else {
                File file = new File(attachment);

                File compressedFile = new Compressor(context).compressToFile(file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedFile);
                body = MultipartBody.Part.createFormData("attachment", compressedFile.getName(), requestFile);
            }
        } catch (Exception e) {
            // A failure here logs the exception, unblocks the screen and shows its message, which
            // becomes "null" when the exception has none; no request is queued.
            IxnotorLog.printStackTrace(e);
            progressDialog.dismiss();
            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_confirm_package), String.valueOf(e.getMessage()));
            return;
        }

        // The multipart fields are passed positionally, so their order must match the parameter
        // order of the API method.
        Call<GeneralResponse> call = IxnotorApp.getApiIxnotor().addPackageManagement("Bearer " + ixnotorPreference.getToken(), "application/json", bodyPropertyId, bodyTypePackageHeaderId, bodyPropertyTowerId, bodyHouseHoldUnitId, bodyRecipientId, bodyPackageLocationId, bodyQuantity, bodyRemarks, bodyRecipientBy, bodySenderNumber, bodyTenantMemberId, bodyRentalRoomTypeId, bodyResidentLastName, body);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // On success the activity is finished, so the user returns to the
                            // previous screen with no confirmation message from this presenter.
                            activity.finish();
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_confirm_package), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx status shows the shared confirm-package error, and the form
                        // stays open for another try.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_confirm_package), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // A transport failure whose message lacks "failed" shows the no-server message;
                // otherwise only the log records it and the form stays open.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_confirm_package), context.getString(R.string.null_server));
                }
            }
        });
    }
}
