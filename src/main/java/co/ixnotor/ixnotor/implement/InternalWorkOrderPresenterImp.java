/*
 * Loads the linked lookup lists for an internal work order form and submits the finished order as
 * one multipart upload with up to three compressed photos. There are two chains of lookups: tower,
 * then floors for a tower, then areas for a tower and floor; and category, then subcategories for
 * a category, then problems for a subcategory. Each loader shows the given ProgressBar, queues an
 * asynchronous Retrofit call on the shared API client, and hides the bar in either callback. It
 * passes a successful body to the matching InternalWorkOrderView method and otherwise shows an
 * error titled for that endpoint. The submit path reads its photos and notes from the static list
 * on CreateInternalWorkOrderActivity, so that list must be filled before it runs.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInternalWorkOrderActivity;
import co.ixnotor.ixnotor.presenter.InternalWorkOrderPresenter;
import co.ixnotor.ixnotor.view.InternalWorkOrderView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.area.AreaResponse;
import co.ixnotor.cloud.response.category.CategoryResponse;
import co.ixnotor.cloud.response.createinquiryiwo.GeneralInternalResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.problem.ProblemResponse;
import co.ixnotor.cloud.response.subcategory.SubCategoryResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state in fields: each progress widget, dialog and callback is local to its
 * call, so requests in flight share only the read-only collaborators below.
 */
public class InternalWorkOrderPresenterImp implements InternalWorkOrderPresenter {
    /**
     * Used to read the string resources for every error title, and as the host of the message
     * dialogs and the submit ProgressDialog. A ProgressDialog needs a context that has a window,
     * so this is expected to be an Activity.
     */
    private Context context;
    /**
     * Shows every error path: showMessage for failures the server reports in the body and for
     * calls that got no response, and errorFailed for non-2xx HTTP status codes.
     */
    private IxnotorFunction ixnotorFunction;
    /**
     * Supplies the token placed after "Bearer " in the first argument of every call except the
     * tower call.
     */
    private IxnotorPreference ixnotorPreference;
    /**
     * Only ever receives bodies that passed both success checks; failures go to ixnotorFunction
     * and never reach the view.
     */
    private InternalWorkOrderView internalWorkOrderView;

    /**
     * Builds its own preference and helper objects from the given context instead of receiving
     * them, so both are tied to this context.
     */
    public InternalWorkOrderPresenterImp(Context context,
                                         InternalWorkOrderView internalWorkOrderView) {
        this.context = context;
        this.ixnotorPreference = new IxnotorPreference(context);
        this.ixnotorFunction = new IxnotorFunction(context);
        this.internalWorkOrderView = internalWorkOrderView;
    }

    /**
     * Loads the tower list. Unlike the other loaders it passes no token-based argument, only a
     * single string.
     */
    @Override
    public void towerApi(final ProgressBar progressCircle) {
        // The bar is shown before the call is queued and hidden as the first step of both
        // callbacks. It therefore clears on every outcome, including when the body handling below
        // throws.
        progressCircle.setVisibility(View.VISIBLE);
        Call<TowerResponse> call = IxnotorApp.getApiIxnotor().towerApi("");
        call.enqueue(new Callback<TowerResponse>() {
            @Override
            public void onResponse(Call<TowerResponse> call, Response<TowerResponse> response) {
                progressCircle.setVisibility(View.GONE);
                try {
                    // There are two levels of success. isSuccessful covers the HTTP status range
                    // 200 to 299, and isSuccess is the API's own flag inside such a body. For
                    // example, a 200 with the flag false shows the body's message, and a 401 goes
                    // to errorFailed with code 401.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            internalWorkOrderView.loadTowerSuccess(response.body());
                        } else {
                            ixnotorFunction.showMessage(context,
                                    context.getString(R.string.title_error_tower),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_tower), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<TowerResponse> call, Throwable t) {
                progressCircle.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // A throwable whose message contains "failed", in any letter case, is only logged.
                // All others, and those with a null message, get the generic no-server dialog. For
                // example, "Failed to connect" stays silent, while "timeout" shows the dialog.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context,
                            context.getString(R.string.title_error_tower),
                            context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Loads the floors for the given tower. It follows the same flow as towerApi, but passes the
     * token and a content-type string ahead of the tower ID.
     */
    @Override
    public void floorApi(final ProgressBar progressCircle, String towerId) {
        progressCircle.setVisibility(View.VISIBLE);
        // The token is read from preferences at call time rather than in the constructor, so a
        // token saved after this presenter was built is still used.
        Call<FloorResponse> call = IxnotorApp.getApiIxnotor().floorApi("Bearer " + ixnotorPreference.getToken(), "application/json", towerId);
        call.enqueue(new Callback<FloorResponse>() {
            @Override
            public void onResponse(Call<FloorResponse> call, Response<FloorResponse> response) {
                progressCircle.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            internalWorkOrderView.loadFloorSuccess(response.body());
                        } else {
                            ixnotorFunction.showMessage(context,
                                    context.getString(R.string.title_error_tower),
                                    response.body().getMessage());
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
                progressCircle.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context,
                            context.getString(R.string.title_error_tower),
                            context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Loads the areas for a tower and floor pair, and needs both IDs. It checks the response the
     * same way as the other loaders and uses the area error title throughout.
     */
    @Override
    public void areaApi(final ProgressBar progressCircle, String towerId, String floorId) {
        progressCircle.setVisibility(View.VISIBLE);
        Call<AreaResponse> call = IxnotorApp.getApiIxnotor().areaApi("Bearer " + ixnotorPreference.getToken(), "application/json", towerId, floorId);
        call.enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(Call<AreaResponse> call, Response<AreaResponse> response) {
                progressCircle.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Success is the only path that reaches the view; the view decides how
                            // the area list is shown.
                            internalWorkOrderView.loadAreaSuccess(response.body());
                        } else {
                            ixnotorFunction.showMessage(context,
                                    context.getString(R.string.title_error_area),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_area), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AreaResponse> call, Throwable t) {
                progressCircle.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Uses the same message filter as the tower call, so a connect error whose message
                // contains "failed" leaves no dialog here either.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context,
                            context.getString(R.string.title_error_area),
                            context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Starts the second chain of lookups and needs no ID; only the token and the content-type
     * string are passed.
     */
    @Override
    public void categoryApi(final ProgressBar progressCircle) {
        progressCircle.setVisibility(View.VISIBLE);
        Call<CategoryResponse> call = IxnotorApp.getApiIxnotor().categoryApi("Bearer " + ixnotorPreference.getToken(), "application/json");
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                progressCircle.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            internalWorkOrderView.loadCategorySuccess(response.body());
                        } else {
                            ixnotorFunction.showMessage(context,
                                    context.getString(R.string.title_error_category),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_category), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                progressCircle.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context,
                            context.getString(R.string.title_error_category),
                            context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Loads the subcategories of the given category, with the same success checks and the
     * subcategory error title.
     */
    @Override
    public void subCategoryApi(final ProgressBar progressCircle, String categoryId) {
        progressCircle.setVisibility(View.VISIBLE);
        Call<SubCategoryResponse> call = IxnotorApp.getApiIxnotor().subCategoryApi("Bearer " + ixnotorPreference.getToken(), "application/json", categoryId);
        call.enqueue(new Callback<SubCategoryResponse>() {
            @Override
            public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                progressCircle.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            internalWorkOrderView.loadSubCategorySuccess(response.body());
                        } else {
                            ixnotorFunction.showMessage(context,
                                    context.getString(R.string.title_error_sub_category),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_sub_category), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                progressCircle.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // The null check comes first, so a throwable without a message never reaches
                // toLowerCase and always shows the dialog.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context,
                            context.getString(R.string.title_error_sub_category),
                            context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Loads the problems for the given subcategory, the last step of the category chain.
     */
    @Override
    public void problemApi(final ProgressBar progressCircle, String subCategoryId) {
        progressCircle.setVisibility(View.VISIBLE);
        Call<ProblemResponse> call = IxnotorApp.getApiIxnotor().problemApi("Bearer " + ixnotorPreference.getToken(), "application/json", subCategoryId);
        call.enqueue(new Callback<ProblemResponse>() {
            @Override
            public void onResponse(Call<ProblemResponse> call, Response<ProblemResponse> response) {
                progressCircle.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Passes the whole body, not just a list, so the view reads the
                            // problems from the response object itself.
                            internalWorkOrderView.loadProblemSuccess(response.body());
                        } else {
                            ixnotorFunction.showMessage(context,
                                    context.getString(R.string.title_error_problem),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_problem), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ProblemResponse> call, Throwable t) {
                progressCircle.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context,
                            context.getString(R.string.title_error_problem),
                            context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Turns every form field into a text/plain part and adds three photo parts and three note
     * parts, then posts them all in one multipart request. The photos come from
     * CreateInternalWorkOrderActivity.addImageModelList, not from the arguments. Slots beyond the
     * list size get an empty image part and an empty note, so the request always carries the same
     * fifteen parts after the two header strings.
     */
    @Override
    public void createInternalWorkOrder(String area_id, String area_description,
                                        String category_id, String sub_category_id, String problem_id,
                                        String description, String photo_id, String tower,
                                        String floor) {
        // Not cancelable, so the user cannot dismiss it while the upload runs; it is dismissed
        // in the two callbacks below, or in the catch when compression fails.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        progressDialog.show();
        try {

            // Each argument becomes its own plain-text part. Which server field it fills depends
            // only on its position in the API call below.
            RequestBody requestBodyArea_Id = RequestBody
                    .create(MediaType.parse("text/plain"), area_id);
            RequestBody requestBodyArea_Description = RequestBody
                    .create(MediaType.parse("text/plain"), area_description);
            RequestBody requestBodyCategory_Id = RequestBody
                    .create(MediaType.parse("text/plain"), category_id);
            RequestBody requestBodySub_Category_Id = RequestBody
                    .create(MediaType.parse("text/plain"), sub_category_id);
            RequestBody requestBodyProblem_Id = RequestBody
                    .create(MediaType.parse("text/plain"), problem_id);
            RequestBody requestBodyDescription = RequestBody
                    .create(MediaType.parse("text/plain"), description);
            RequestBody requestBodyPhoto_Id = RequestBody
                    .create(MediaType.parse("text/plain"), photo_id);
            RequestBody requestBodyTower = RequestBody
                    .create(MediaType.parse("text/plain"), tower);
            RequestBody requestBodyFloor = RequestBody
                    .create(MediaType.parse("text/plain"), floor);
            // These six are declared without values. Every branch below assigns all of them, which
            // the compiler requires before the call reads them.
            MultipartBody.Part multipartBodyPhoto1;
            MultipartBody.Part multipartBodyPhoto2;
            MultipartBody.Part multipartBodyPhoto3;

            RequestBody requestBodyNotePhoto1;
            RequestBody requestBodyNotePhoto2;
            RequestBody requestBodyNotePhoto3;

            // Branches on how many photos the user added. A list of 1, 2 or 3 fills that many
            // slots in list order, and any other size, including 0 or more than 3, leaves all
            // three slots empty. For example, with two images, photo1 and photo2 carry compressed
            // files with their notes, while photo3 and its note are empty.
            if (CreateInternalWorkOrderActivity.addImageModelList.size() == 1) {
                File file1 = new File(CreateInternalWorkOrderActivity.addImageModelList.get(0).getPathImage());
                // Compressor returns a compressed copy, and that copy's name, not the original
                // path, becomes the part's filename. compressToFile can throw IOException: the
                // request is then never built, and the catch at the end handles it.
                File actualFile1 = new Compressor(context).compressToFile(file1);
                RequestBody requestBodyPhoto1 = RequestBody.create(MediaType.parse("image/*"), actualFile1);
                // Unused slots still get a part under the same form name, with an empty body and
                // filename, so the names photo1 to photo3 are always present.
                RequestBody requestBodyPhoto2 = RequestBody.create(MediaType.parse("image/*"), "");
                RequestBody requestBodyPhoto3 = RequestBody.create(MediaType.parse("image/*"), "");
                multipartBodyPhoto1 = MultipartBody.Part.createFormData("photo1", actualFile1.getName(), requestBodyPhoto1);
                multipartBodyPhoto2 = MultipartBody.Part.createFormData("photo2", "", requestBodyPhoto2);
                multipartBodyPhoto3 = MultipartBody.Part.createFormData("photo3", "", requestBodyPhoto3);

                // Each note comes from the same list entry as its photo, which keeps note N paired
                // with photo N.
                requestBodyNotePhoto1 = RequestBody
                        .create(MediaType.parse("text/plain"), CreateInternalWorkOrderActivity.addImageModelList.get(0).getNote());
                requestBodyNotePhoto2 = RequestBody
                        .create(MediaType.parse("text/plain"), "");
                requestBodyNotePhoto3 = RequestBody
                        .create(MediaType.parse("text/plain"), "");
            } else if (CreateInternalWorkOrderActivity.addImageModelList.size() == 2) {
                File file1 = new File(CreateInternalWorkOrderActivity.addImageModelList.get(0).getPathImage());
                File file2 = new File(CreateInternalWorkOrderActivity.addImageModelList.get(1).getPathImage());
                // Each file is compressed on the calling thread before anything is queued, so with
                // three large images this step takes longest before the dialog can go away.
                File actualFile1 = new Compressor(context).compressToFile(file1);
                File actualFile2 = new Compressor(context).compressToFile(file2);
                RequestBody requestBodyPhoto1 = RequestBody.create(MediaType.parse("image/*"), actualFile1);
                RequestBody requestBodyPhoto2 = RequestBody.create(MediaType.parse("image/*"), actualFile2);
                RequestBody requestBodyPhoto3 = RequestBody.create(MediaType.parse("image/*"), "");
                multipartBodyPhoto1 = MultipartBody.Part.createFormData("photo1", actualFile1.getName(), requestBodyPhoto1);
                multipartBodyPhoto2 = MultipartBody.Part.createFormData("photo2", actualFile2.getName(), requestBodyPhoto2);
                multipartBodyPhoto3 = MultipartBody.Part.createFormData("photo3", "", requestBodyPhoto3);

                requestBodyNotePhoto1 = RequestBody
                        .create(MediaType.parse("text/plain"), CreateInternalWorkOrderActivity.addImageModelList.get(0).getNote());
                requestBodyNotePhoto2 = RequestBody
                        .create(MediaType.parse("text/plain"), CreateInternalWorkOrderActivity.addImageModelList.get(1).getNote());
                requestBodyNotePhoto3 = RequestBody
                        .create(MediaType.parse("text/plain"), "");
            } else if (CreateInternalWorkOrderActivity.addImageModelList.size() == 3) {
                File file1 = new File(CreateInternalWorkOrderActivity.addImageModelList.get(0).getPathImage());
                File file2 = new File(CreateInternalWorkOrderActivity.addImageModelList.get(1).getPathImage());
                File file3 = new File(CreateInternalWorkOrderActivity.addImageModelList.get(2).getPathImage());
                File actualFile1 = new Compressor(context).compressToFile(file1);
                File actualFile2 = new Compressor(context).compressToFile(file2);
                File actualFile3 = new Compressor(context).compressToFile(file3);
                RequestBody requestBodyPhoto1 = RequestBody.create(MediaType.parse("image/*"), actualFile1);
                RequestBody requestBodyPhoto2 = RequestBody.create(MediaType.parse("image/*"), actualFile2);
                RequestBody requestBodyPhoto3 = RequestBody.create(MediaType.parse("image/*"), actualFile3);
                multipartBodyPhoto1 = MultipartBody.Part.createFormData("photo1", actualFile1.getName(), requestBodyPhoto1);
                multipartBodyPhoto2 = MultipartBody.Part.createFormData("photo2", actualFile2.getName(), requestBodyPhoto2);
                multipartBodyPhoto3 = MultipartBody.Part.createFormData("photo3", actualFile3.getName(), requestBodyPhoto3);

                requestBodyNotePhoto1 = RequestBody
                        .create(MediaType.parse("text/plain"), CreateInternalWorkOrderActivity.addImageModelList.get(0).getNote());
                requestBodyNotePhoto2 = RequestBody
                        .create(MediaType.parse("text/plain"), CreateInternalWorkOrderActivity.addImageModelList.get(1).getNote());
                requestBodyNotePhoto3 = RequestBody
                        .create(MediaType.parse("text/plain"), CreateInternalWorkOrderActivity.addImageModelList.get(2).getNote());
            } else {
                File file1 = new File("");
                File file2 = new File("");
                File file3 = new File("");
                RequestBody requestBodyPhoto1 = RequestBody.create(MediaType.parse("image/*"), "");
                RequestBody requestBodyPhoto2 = RequestBody.create(MediaType.parse("image/*"), "");
                RequestBody requestBodyPhoto3 = RequestBody.create(MediaType.parse("image/*"), "");
                multipartBodyPhoto1 = MultipartBody.Part.createFormData("photo1", "", requestBodyPhoto1);
                multipartBodyPhoto2 = MultipartBody.Part.createFormData("photo2", "", requestBodyPhoto2);
                multipartBodyPhoto3 = MultipartBody.Part.createFormData("photo3", "", requestBodyPhoto3);

                requestBodyNotePhoto1 = RequestBody
                        .create(MediaType.parse("text/plain"), "");
                requestBodyNotePhoto2 = RequestBody
                        .create(MediaType.parse("text/plain"), "");
                requestBodyNotePhoto3 = RequestBody
                        .create(MediaType.parse("text/plain"), "");
            }

            // Most arguments share the RequestBody type, so the compiler cannot catch a change in
            // their order. The order must follow the API method's declared parameters, or values
            // go out under the wrong part names.
            Call<GeneralInternalResponse> call = IxnotorApp.getApiIxnotor().createInternalWorkOrderApi("Bearer " + ixnotorPreference.getToken(),
                    "application/json", requestBodyArea_Id, requestBodyArea_Description, requestBodyCategory_Id,
                    requestBodySub_Category_Id, requestBodyProblem_Id, requestBodyDescription, requestBodyPhoto_Id,
                    requestBodyNotePhoto1, requestBodyNotePhoto2, requestBodyNotePhoto3, requestBodyTower,
                    requestBodyFloor, multipartBodyPhoto1, multipartBodyPhoto2, multipartBodyPhoto3);
            // The upload runs asynchronously. This method returns right after queuing it, and the
            // dialog stays up until one of the callbacks below runs.
            call.enqueue(new Callback<GeneralInternalResponse>() {
                @Override
                public void onResponse(Call<GeneralInternalResponse> call, Response<GeneralInternalResponse> response) {
                    // The dialog is dismissed before any other step, so it closes even when the
                    // body handling below throws.
                    progressDialog.dismiss();
                    try {
                        if (response.isSuccessful()) {
                            // On an API-level failure, the first entry of getMessages is cast to
                            // String and shown. A null body, a null list or an empty list makes
                            // this throw, which the catch below only logs.
                            if (response.body().isSuccess()) {
                                internalWorkOrderView.loadCreateInternalSuccess(response.body());
                            } else {
                                ixnotorFunction.showMessage(context,
                                        context.getString(R.string.title_error_create_inquiry),
                                        (String) response.body().getMessages().get(0));
                            }
                        } else {
                            // A non-2xx status uses the create-inquiry title with the raw HTTP
                            // code, and the body is never read.
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_create_inquiry), response.code());
                        }
                    } catch (Exception e) {
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onFailure(Call<GeneralInternalResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(t);
                    // Uses the same message filter as the loaders: a throwable whose message
                    // contains "failed" dismisses the dialog silently.
                    if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                        ixnotorFunction.showMessage(context,
                                context.getString(R.string.title_error_create_inquiry),
                                context.getString(R.string.null_server));
                    }
                }
            });
        } catch (IOException e) {
            // A compression failure lands here before anything is sent; the dialog is dismissed
            // and an error message is shown.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
            ixnotorFunction.showMessage(context,
                    context.getString(R.string.title_error_create_inquiry),
                    context.getString(R.string.null_server));
        }
    }
}
