/*
 * Displays one package's details and sends the user on to actions on it. onCreate reads the
 * package id and source page from the intent, binds the views and builds the presenter, but
 * requests no data itself. Loading starts from the connectivity listener or a swipe refresh: while
 * online the presenter is asked to fetch the details, and while offline the copy cached in
 * IxnotorPreference is shown with refresh disabled, or the screen closes if nothing is cached.
 * Data from either path is rendered by loadDataPackageDetail. Action buttons open bottom-sheet
 * dialogs, each given a callback that onResume builds; three of the five callbacks re-fetch the
 * package, and a confirmed delete closes the screen.
 */
package co.ixnotor.ixnotor.packageManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackChangeLocation;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackConfirmPackage;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackDelete;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackNotifyTenant;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackOption;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.ChangeLocationDialogFragment;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.ChooseOptionDialogFragment;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.ConfirmPackageDialogFragment;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.DeletePackageDialogFragment;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.NotifyTenantDialogFragment;
import co.ixnotor.ixnotor.packageManagement.implement.PackageDetailPresenterImp;
import co.ixnotor.ixnotor.packageManagement.presenter.PackageDetailPresenter;
import co.ixnotor.ixnotor.packageManagement.view.PackageDetailView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.packageDetail.DataPackageDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

/**
 * Shows one package's details. Data is reloaded from the API while online and read from the copy
 * cached in IxnotorPreference while offline.
 */
public class PackageDetailActivity extends IxnotorActivity implements PackageDetailView, InternetConnectivityListener {
	/**
	 * These fields are filled by ButterKnife.bind in onCreate through
	 * PackageDetailActivity_ViewBinding, and stay null until that call.
	 */
	@BindView(R.id.swipe_layout_package_detail) SwipeRefreshLayout swipeLayoutPackageDetail;
	@BindView(R.id.linear_status_mode) LinearLayout linearStatusMode;
	@BindView(R.id.progress_bar_loading) ProgressBar progressBarLoading;
	@BindView(R.id.card_title) CardView cardTitle;
	@BindView(R.id.iv_option) ImageView ivOption;
	@BindView(R.id.tv_package_no) TextView tvPackageNumber;
	@BindView(R.id.tv_pref_time) TextView tvPrefTime;
	@BindView(R.id.tv_package_name) TextView tvPackageName;
	@BindView(R.id.tv_unit) TextView tvUnit;
	@BindView(R.id.tv_package_owner) TextView tvPackageOwner;
	@BindView(R.id.tv_notify_to) TextView tvNotifyTo;
	@BindView(R.id.tv_courier_type) TextView tvCourierType;
	@BindView(R.id.tv_courier_name) TextView tvCourierName;
	@BindView(R.id.tv_location) TextView tvLocation;
	@BindView(R.id.tv_picked_name) TextView tvPickedName;
	@BindView(R.id.tv_picked_time) TextView tvPickedTime;
	@BindView(R.id.tv_recipient_name) TextView tvRecipientName;
	@BindView(R.id.tv_recipient_time) TextView tvRecipientTime;
	@BindView(R.id.linear_progress) LinearLayout linearProgress;
	@BindView(R.id.card_photo) CardView cardPhoto;
	@BindView(R.id.linear_photo_package) LinearLayout linearPhotoPackage;
	@BindView(R.id.iv_photo_package) ImageView ivPhotoPackage;
	@BindView(R.id.linear_photo_recipient) LinearLayout linearPhotoRecipient;
	@BindView(R.id.iv_photo_recipient) ImageView ivPhotoRecipient;
	@BindView(R.id.card_action_bottom) CardView cardActionBottom;

	private IxnotorPreference ixnotorPreference;
	private IxnotorFunction ixnotorFunction;
	private PackageDetailPresenter packageDetailPresenter;
	private InternetAvailabilityChecker internetAvailabilityChecker;

	/**
	 * idPackage keys both the API request and the cached lookup in IxnotorPreference. It and
	 * fromPage are overwritten from intent extras in onCreate, and getStringExtra returns null
	 * when an extra is absent, so the empty-string initial values do not survive onCreate.
	 */
	private String idPackage = "";
	private String openedByNotif = "";
	private String fromPage = "";
	/**
	 * Full image URLs saved by loadDataPackageDetail for the image click handlers. When new data
	 * has no image they keep their previous value, or empty before any render.
	 */
	private String urlPhotoPackage = "";
	private String urlPhotoRecipient = "";

	/**
	 * Dialog callbacks are assigned in onResume, so they are null until the first resume. Each
	 * dialog receives whatever value the field holds at the moment it is opened.
	 */
	private CallbackOption callbackOption;
	private CallbackNotifyTenant callbackNotifyTenant;
	private CallbackDelete callbackDelete;
	private CallbackChangeLocation callbackChangeLocation;
	private CallbackConfirmPackage callbackConfirmPackage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_package_detail);
		// Binding must come after setContentView because the binding searches the window's decor
		// view for each required id.
		ButterKnife.bind(this);
		// The source-page extra is read under the key "formPage"; AddPackageActivity is started
		// below with the same key.
		idPackage = getIntent().getStringExtra("packageId");
		fromPage = getIntent().getStringExtra("formPage");

		ixnotorPreference = new IxnotorPreference(this);
		ixnotorFunction = new IxnotorFunction(this);
		packageDetailPresenter = new PackageDetailPresenterImp(this, this, this, ixnotorPreference, ixnotorFunction, progressBarLoading);

		internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
		internetAvailabilityChecker.addInternetConnectivityListener(this);
		// The swipe spinner is stopped at once because the presenter is given progressBarLoading
		// as its loading indicator instead.
		swipeLayoutPackageDetail.setOnRefreshListener(()->{
			swipeLayoutPackageDetail.setRefreshing(false);
			packageDetailPresenter.getPackageDetailApi(progressBarLoading, idPackage);
		});
	}



	@OnClick(R.id.iv_back)
	void ivBackClick(){
		// When opened from a notification, back starts MainActivity with a "startMain" extra
		// before finishing; from anywhere else it only finishes.
		if(fromPage.equals("NOTIFICATION_ONE_SIGNAL")){
			Intent intent = new Intent(PackageDetailActivity.this, MainActivity.class);
			intent.putExtra("startMain", "");
			startActivity(intent);
			finish();
		}else {
			finish();
		}
	}

	@OnClick(R.id.iv_option)
	void ivOptionClick(){
		// Passes the current callbackOption; a click before onResume has assigned it would hand
		// the dialog null.
		ChooseOptionDialogFragment.showOptionDialog(idPackage,"", callbackOption).show(getSupportFragmentManager(), "OptionDialog");
	}

	@Override
	public void onBackPressed() {
		// Hardware back follows the same notification-aware path as the toolbar arrow.
		ivBackClick();
	}

	@OnClick(R.id.linear_progress)
	void linearProgressClick(){
		// Opens the log screen for the same package id.
		Intent intent = new Intent(PackageDetailActivity.this, LogPackageActivity.class);
		intent.putExtra("packageId", idPackage);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is also removed in onPause, so this removal may repeat it. Any exception it
		// raises is logged and not rethrown, so teardown continues.
		try{
			internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
		}catch (Exception e){
			IxnotorLog.printStackTrace(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers again on every resume, pairing with the removal in onPause.
		internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
		internetAvailabilityChecker.addInternetConnectivityListener(this);

		// "EDIT" opens AddPackageActivity in edit mode and "DELETE" opens the delete confirmation;
		// any other value does nothing. callbackDelete is read when an option is chosen, not when
		// this lambda is built, so the order of assignments here does not matter.
		callbackOption = option->{
			if(option.equals("EDIT")){
				Intent intent = new Intent(PackageDetailActivity.this, AddPackageActivity.class);
				intent.putExtra("formPage", "EDIT");
				intent.putExtra("packageId", idPackage);
				startActivity(intent);
			}else if(option.equals("DELETE")){
				DeletePackageDialogFragment.showDeletePackageDialog(idPackage, false, callbackDelete).show(getSupportFragmentManager(), "OptionDialog");
			}
		};
		// The notify, change-location and confirm results all re-fetch using the id the dialog
		// returns and ignore the second argument, so the screen shows the server state after the
		// action.
		callbackNotifyTenant = (id, notifyType)->{
			packageDetailPresenter.getPackageDetailApi(progressBarLoading, id);
		};
		// Only a completed delete closes the screen; false leaves it open.
		callbackDelete = (id, isDelete)->{
			if(isDelete){
				finish();
			}
		};
		callbackChangeLocation = (id, isChange)->{
			packageDetailPresenter.getPackageDetailApi(progressBarLoading, id);
		};
		callbackConfirmPackage = (id, isConfirmed)->{
			packageDetailPresenter.getPackageDetailApi(progressBarLoading, id);
		};
	}

	@Override
	protected void onPause() {
		super.onPause();
		internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
	}

	@Override
	public void onInternetConnectivityChanged(boolean isConnected) {
		showSnackBarConnection(isConnected);
	}

	private void showSnackBarConnection(boolean isConnected){
		// Online: enable pull-to-refresh, hide the offline banner and fetch fresh details.
		if(isConnected){
			swipeLayoutPackageDetail.setEnabled(true);
			linearStatusMode.setVisibility(View.GONE);
			packageDetailPresenter.getPackageDetailApi(progressBarLoading, idPackage);
		}else {
			// Offline with no cached copy for this id closes the screen; otherwise the cached
			// response is rendered. finish() does not return early, so the refresh disable and
			// banner below still run.
			if(ixnotorPreference.getPackageDetail(idPackage) == null){
				finish();
			}else {
				loadDataPackageDetail(ixnotorPreference.getPackageDetail(idPackage).getDataPackageDetailResponse());
			}

			swipeLayoutPackageDetail.setEnabled(false);
			linearStatusMode.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void loadDataPackageDetail(DataPackageDetailResponse dataPackageDetailResponse) {
		// Number, type, unit, last update and notify-to are shown as given. Each optional field
		// below falls back to "-" when it is null or empty.
		tvPackageNumber.setText(dataPackageDetailResponse.getPackageNo());
		tvPackageName.setText(dataPackageDetailResponse.getPackageType());
		tvUnit.setText(dataPackageDetailResponse.getUnit());
		tvPrefTime.setText(dataPackageDetailResponse.getLastUpdate());
		if(dataPackageDetailResponse.getPackageOwner() == null || dataPackageDetailResponse.getPackageOwner().equals("")){
			tvPackageOwner.setText("-");
		}else {
			tvPackageOwner.setText(dataPackageDetailResponse.getPackageOwner());
		}
		tvNotifyTo.setText(dataPackageDetailResponse.getNotifyTo());
		if(dataPackageDetailResponse.getCourierProvider() == null || dataPackageDetailResponse.getCourierProvider().equals("")){
			tvCourierType.setText("-");
		}else {
			tvCourierType.setText(dataPackageDetailResponse.getCourierProvider());
		}
		if(dataPackageDetailResponse.getCourierName() == null || dataPackageDetailResponse.getCourierName().equals("")){
			tvCourierName.setText("-");
		}else {
			tvCourierName.setText(dataPackageDetailResponse.getCourierName());
		}
		if(dataPackageDetailResponse.getLocation() == null || dataPackageDetailResponse.getLocation().equals("")){
			tvLocation.setText("-");
		}else {
			tvLocation.setText(dataPackageDetailResponse.getLocation());
		}
		if(dataPackageDetailResponse.getPickedUpBy() == null || dataPackageDetailResponse.getPickedUpBy().equals("")){
			tvPickedName.setText("-");
		}else {
			tvPickedName.setText(dataPackageDetailResponse.getPickedUpBy());
		}
		if(dataPackageDetailResponse.getPickUpTime() == null || dataPackageDetailResponse.getPickUpTime().equals("")){
			tvPickedTime.setText("-");
		}else {
			tvPickedTime.setText(dataPackageDetailResponse.getPickUpTime());
		}
		if(dataPackageDetailResponse.getRecipientName() == null || dataPackageDetailResponse.getRecipientName().equals("")){
			tvRecipientName.setText("-");
		}else {
			tvRecipientName.setText(dataPackageDetailResponse.getRecipientName());
		}
		if(dataPackageDetailResponse.getTimeReceived() == null || dataPackageDetailResponse.getTimeReceived().equals("")){
			tvRecipientTime.setText("-");
		}else {
			tvRecipientTime.setText(dataPackageDetailResponse.getTimeReceived());
		}


		// The photo card is visible when either attachment or pickUpImage is non-empty, and each
		// inner row only when its own value is. Example: attachment "a.jpg" with pickUpImage ""
		// shows the card and package row here; the next block then hides the recipient row and
		// keeps the card because the attachment is set. When both are empty the card is hidden.
		if(dataPackageDetailResponse.getAttachment() != null && !dataPackageDetailResponse.getAttachment().equals("")){
			cardPhoto.setVisibility(View.VISIBLE);
			linearPhotoPackage.setVisibility(View.VISIBLE);

			// The stored path is prefixed with the ixnotor.api system property, or a fixed default
			// base when that property is unset. The same URL is rebuilt for Glide below.
			urlPhotoPackage = System.getProperty("ixnotor.api", "https://images.example/")+dataPackageDetailResponse.getAttachment();
			final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
			circularProgressDrawable.setStrokeWidth(5.0F);
			circularProgressDrawable.setCenterRadius(30.0F);
			circularProgressDrawable.start();
			// Glide shows a spinning placeholder while loading and ic_image_empty on failure. Disk
			// caching is off but the memory cache is used, so the image is downloaded again unless
			// it is still held in memory.
			Glide.with(this).load(System.getProperty("ixnotor.api", "https://images.example/")+dataPackageDetailResponse.getAttachment())
					.apply(new RequestOptions().placeholder(circularProgressDrawable)
							.error(R.drawable.ic_image_empty).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false))
					.into(ivPhotoPackage);
		}else {
			if(dataPackageDetailResponse.getPickUpImage() == null || dataPackageDetailResponse.getPickUpImage().equals("")){
				cardPhoto.setVisibility(View.GONE);
			}else {
				cardPhoto.setVisibility(View.VISIBLE);
			}
			linearPhotoPackage.setVisibility(View.GONE);
		}
        
		
		// Repeats the attachment check, so the card's final visibility depends on both values
		// whichever branch ran above.
		if(dataPackageDetailResponse.getPickUpImage() == null || dataPackageDetailResponse.getPickUpImage().equals("")){
			linearPhotoRecipient.setVisibility(View.GONE);

			if(dataPackageDetailResponse.getAttachment() == null || dataPackageDetailResponse.getAttachment().equals("")){
				cardPhoto.setVisibility(View.GONE);
			}else {
				cardPhoto.setVisibility(View.VISIBLE);
			}
		}else {
			linearPhotoRecipient.setVisibility(View.VISIBLE);
			cardPhoto.setVisibility(View.VISIBLE);

			// Builds the URL and loads the pickup image with the same options as the package
			// photo.
			urlPhotoRecipient = System.getProperty("ixnotor.api", "https://images.example/")+dataPackageDetailResponse.getPickUpImage();
			final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
			circularProgressDrawable.setStrokeWidth(5.0F);
			circularProgressDrawable.setCenterRadius(30.0F);
			circularProgressDrawable.start();
			Glide.with(this).load(System.getProperty("ixnotor.api", "https://images.example/")+dataPackageDetailResponse.getPickUpImage())
					.apply(new RequestOptions().placeholder(circularProgressDrawable)
							.error(R.drawable.ic_image_empty).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false))
					.into(ivPhotoRecipient);
		}

		// The bottom action card and the option icon are shown together when isHideButton()
		// returns true and hidden together otherwise.
		if(dataPackageDetailResponse.isHideButton()){
			cardActionBottom.setVisibility(View.VISIBLE);
			ivOption.setVisibility(View.VISIBLE);
		}else {
			cardActionBottom.setVisibility(View.GONE);
			ivOption.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.iv_photo_package)
	void photoPackageClick(){
		// Opens the full-screen viewer with the URL saved during the last render.
		Intent intent = new Intent(PackageDetailActivity.this, DisplayImageInquiryActivity.class);
		intent.putExtra("imagePath", urlPhotoPackage);
		intent.putExtra("newImage", "maintenance");
		startActivity(intent);
	}

	@OnClick(R.id.iv_photo_recipient)
	void photoRecipientClick(){
		Intent intent = new Intent(PackageDetailActivity.this, DisplayImageInquiryActivity.class);
		intent.putExtra("imagePath", urlPhotoRecipient);
		intent.putExtra("newImage", "maintenance");
		startActivity(intent);
	}

	@OnClick(R.id.btn_notify_tenant)
	void btnNotifyTenantClick(){
		// Each action dialog gets the package id and the callback built in onResume; that
		// callback's re-fetch refreshes this screen.
		NotifyTenantDialogFragment.showNotifyTenantDialog(idPackage, "NOTIFY_TENANT", callbackNotifyTenant)
				.show(getSupportFragmentManager(), "OptionDialog");
	}

	@OnClick(R.id.btn_change_location)
	void btnChangeLocationClick(){
		ChangeLocationDialogFragment.showChangeLocationDialog(idPackage, false, callbackChangeLocation).show(getSupportFragmentManager(), "changeLocationDialog");
	}

	@OnClick(R.id.btn_confirm)
	void btnConfirmClick(){
		ConfirmPackageDialogFragment.showConfirmPackageDialog(idPackage, false, callbackConfirmPackage).show(getSupportFragmentManager(), "ConfirmPackageDialog");
	}
}
