/*
 * Lets the user pick which staff are assigned to an inquiry and mark one of them as leader, then
 * sends that choice together with a schedule to the assign-staff endpoint. onCreateView reads the
 * inquiry keys from the host activity, takes the schedule from the fragment arguments or from the
 * cached inquiry detail, and builds two lists: the full staff list with per-item "selected" and
 * "leader" flags, and the shared selection in dataStaffSelected. Checkbox, leader and search
 * handlers keep those flags, that selection and the selected-staff strip in step. The save button
 * checks connectivity and that a leader is selected, posts the request, and finishes the activity
 * with RESULT_OK on success.
 */
package co.ixnotor.ixnotor.fragment.choosescheduleandstaff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChooseScheduleAndStaffActivity;
import co.ixnotor.ixnotor.adapter.ChooseStaffAdapter;
import co.ixnotor.ixnotor.adapter.ChooseStaffSelectedAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.cloud.request.assignstaff.AssignStaffRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.inquirydetail.assignstaff.AssignStaffPic;
import co.ixnotor.cloud.response.inquirydetail.stafflist.StaffList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseStaffFragment extends Fragment {

    @BindView(R.id.tv_staff_selected_count)
    TextView tvStaffSelectedCount;
    @BindView(R.id.rv_staff_selected)
    RecyclerView rvStaffSelected;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_staff_list)
    RecyclerView rvStaffList;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Static, so one selection list is shared by every instance of this fragment and can be read
     * from outside it. onCreateView clears it, so each new view starts from an empty selection
     * before the mode-specific setup fills it.
     */
    public static List<StaffList> dataStaffSelected = new ArrayList<>();

    private ChooseStaffAdapter chooseStaffAdapter;
    private ChooseStaffSelectedAdapter chooseStaffSelectedAdapter;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    /**
     * Empty defaults keep these non-null until onCreateView copies the inquiry keys from the
     * activity and the schedule from the arguments or the cached detail; btnNextClick sends date,
     * time, hour and minute in the request.
     */
    private String inquiryId = "", inquiryType = "", woNumber = "", fromPage = "", date = "", time = "", hour = "", minute = "";

    /**
     * In the non-"add" mode, the full staff list from the cached inquiry detail, with selection
     * and leader flags preset from the existing assignments; the adapters and the leader check
     * work on it.
     */
    private List<StaffList> dataStaffSelectedTemp = new ArrayList<>();
    /**
     * Request payload rebuilt on every save: one map per selected staff member with the keys
     * "staff", "leader" and "pic".
     */
    private ArrayList<HashMap<String, String>> staffSelected = new ArrayList<>();
    /**
     * In "add" mode, the full staff list taken from the cached inquiry detail; the checkbox and
     * leader handlers write flags back into it, and the search filters over it.
     */
    private List<StaffList> dataStaffSelectedAdd = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choose_staff, container, false);
        // Binds the @BindView fields and the @OnClick methods to this view; every view access
        // below depends on it running first.
        ButterKnife.bind(this, view);
        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());
        ((ChooseScheduleAndStaffActivity) getActivity()).tvTitle.setText(getString(R.string.title_choose_staff));

        // The host must be ChooseScheduleAndStaffActivity, because these casts read its public
        // fields; inquiryId and woNumber together key the cached inquiry detail used throughout.
        inquiryId = ((ChooseScheduleAndStaffActivity) getActivity()).inquiryId;
        inquiryType = ((ChooseScheduleAndStaffActivity) getActivity()).inquiryType;
        fromPage = ((ChooseScheduleAndStaffActivity) getActivity()).fromPage;
        woNumber = ((ChooseScheduleAndStaffActivity) getActivity()).woNumber;

        // The arguments carry the schedule chosen earlier in this flow; if reading them throws
        // (for example when the fragment was created without arguments), the catch below uses the
        // first assign-staff entry in the cached detail instead.
        try {
            date = getArguments().getString("date");
            time = getArguments().getString("time");
            minute = getArguments().getString("minute");
            hour = getArguments().getString("hour");
        } catch (Exception e) {
            // No arguments: fall back to the schedule stored with the inquiry detail
            date = IxnotorFunction.changeFormatDateSchedule(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getScheduleDate());
            // Date and time both come from the same scheduleDate value, split into two formatted
            // parts; they are joined again with a space when the request is built.
            time = IxnotorFunction.changeFormatTimeSchedule(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getScheduleDate());
            minute = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeMinute();
            hour = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeHour();
        }

        // Clearing here, before either branch adds entries, keeps selections from an earlier view
        // out of the count and the request.
        dataStaffSelected.clear();

        // The selected-staff strip scrolls horizontally, and a StartSnapHelper snaps it to an item
        // after a fling.
        LinearLayoutManager mLayoutManagerSelectedStaff = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        SnapHelper startSnapHelper = new StartSnapHelper();
        rvStaffSelected.setLayoutManager(mLayoutManagerSelectedStaff);
        rvStaffSelected.setHasFixedSize(true);
        startSnapHelper.findSnapView(mLayoutManagerSelectedStaff);
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, so the listener is cleared first.
        rvStaffSelected.setOnFlingListener(null);
        startSnapHelper.attachToRecyclerView(rvStaffSelected);

        // The full staff list is a default vertical list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvStaffList.setLayoutManager(mLayoutManager);

        // "add" mode starts with nothing selected and shows the previous button; any other value
        // loads the existing assignment as a preset and hides that button.
        if (fromPage.equals("add")) {
            btnPrevious.setVisibility(View.VISIBLE);
            dataStaffSelectedAdd = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStaffList();
            // Positions passed to this listener index dataStaffSelectedAdd, because this adapter
            // is built on that list.
            chooseStaffAdapter = new ChooseStaffAdapter(getActivity(), dataStaffSelectedAdd, new ChooseStaffAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(boolean isCheckBox, StaffList staffList, int position) {
                    // isCheckBox is true when the item becomes checked. add does not look for an
                    // existing entry, and remove drops the first entry equal to the item, so the
                    // selection stays correct only if checks and unchecks alternate. The strip
                    // adapter is rebuilt on the whole dataStaffSelected list, and the count shows
                    // its size, for example "(3)" after three checks.
                    if (isCheckBox) {
                        dataStaffSelected.add(staffList);
                        tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                        chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                        rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                        chooseStaffSelectedAdapter.notifyDataSetChanged();
                        staffList.setSelected("1");
                        dataStaffSelectedAdd.set(position, staffList);
                    } else {
                        dataStaffSelected.remove(staffList);
                        tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                        chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                        rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                        chooseStaffSelectedAdapter.notifyDataSetChanged();
                        staffList.setSelected("0");
                        dataStaffSelectedAdd.set(position, staffList);
                    }
                }

                // Toggles leader status. The check for an existing leader scans the full list, not
                // only the current selection, so at most one item in it carries leader "1" through
                // this handler.
                @Override
                public void onItemLeaderClick(StaffList staffList, CheckBox cbStaff, ImageView ivStaff, TextView tvStaffName, int position) {
                    System.out.println("CHECK LEADER : " + isAvailableLeader(dataStaffSelectedAdd));
                    // Example: the second of three items already has leader "1". Tapping the third
                    // finds its flag is "0", isAvailableLeader returns true at index 1, and only
                    // the toast is shown. Tapping the second takes the else branch and clears both
                    // of its flags.
                    if (staffList.getSelectedLeader().equals("0")) {
                        if (isAvailableLeader(dataStaffSelectedAdd)) {
                            Toast.makeText(getActivity(), getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
                        } else {
                            // Here the handler sets the row's checkbox, icon and text colour
                            // directly, and the item's selected and leader flags become "1". It
                            // does not add the item to dataStaffSelected, so the count it shows is
                            // the current size of that list.
                            cbStaff.setChecked(true);
                            ivStaff.setImageResource(R.drawable.ic_staff_selected);
                            tvStaffName.setTextColor(getResources().getColor(R.color.colorButton));
                            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                            chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                            chooseStaffSelectedAdapter.notifyDataSetChanged();
                            staffList.setSelectedLeader("1");
                            staffList.setSelected("1");
                            dataStaffSelectedAdd.set(position, staffList);
                        }
                    } else {
                        // Removing leader status also clears the item's selected flag and resets
                        // the row to the unselected icon and font colour. It does not remove the
                        // item from dataStaffSelected.
                        cbStaff.setChecked(false);
                        ivStaff.setImageResource(R.drawable.ic_staff_unselected);
                        tvStaffName.setTextColor(getResources().getColor(R.color.colorFont));
                        tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                        chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                        rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                        chooseStaffSelectedAdapter.notifyDataSetChanged();
                        staffList.setSelectedLeader("0");
                        staffList.setSelected("0");
                        dataStaffSelectedAdd.set(position, staffList);
                    }
                }
            });
            rvStaffList.setAdapter(chooseStaffAdapter);
            chooseStaffAdapter.notifyDataSetChanged();
            // Each keystroke replaces the list adapter with one built on a freshly filtered list;
            // only onTextChanged does any work.
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Matching is case-insensitive and by substring. A query of "AN" becomes "an"
                    // and keeps every entry whose lower-cased full name contains "an" anywhere; an
                    // empty query keeps every entry.
                    String text = charSequence.toString().toLowerCase();
                    ArrayList<StaffList> filteredList = new ArrayList<>();
                    // The filtered list holds the same StaffList objects as the full list, so flag
                    // changes made through it also show in dataStaffSelectedAdd and are seen by
                    // isAvailableLeader.
                    for (StaffList item : dataStaffSelectedAdd) {
                        if (item.getUser().getFullName().toLowerCase().contains(text)) {
                            filteredList.add(item);
                        }
                    }
                    // Positions from this adapter index filteredList, not the full list, which is
                    // why the handlers below update items through filteredList.get(position).
                    chooseStaffAdapter = new ChooseStaffAdapter(getActivity(), filteredList, new ChooseStaffAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(boolean isCheckBox, StaffList staffList, int position) {
                            if (isCheckBox) {
                                dataStaffSelected.add(staffList);
                                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                chooseStaffSelectedAdapter.notifyDataSetChanged();
                                staffList.setSelected("1");
                                filteredList.get(position).setSelected("1");
                            } else {
                                dataStaffSelected.remove(staffList);
                                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                chooseStaffSelectedAdapter.notifyDataSetChanged();
                                staffList.setSelected("0");
                                filteredList.get(position).setSelected("0");
                            }
                        }

                        @Override
                        public void onItemLeaderClick(StaffList staffList, CheckBox cbStaff, ImageView ivStaff, TextView tvStaffName, int position) {
                            if (staffList.getSelectedLeader().equals("0")) {
                                // Checks the full list rather than filteredList, so a leader
                                // hidden by the current search still blocks a second leader.
                                if (isAvailableLeader(dataStaffSelectedAdd)) {
                                    Toast.makeText(getActivity(), getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
                                } else {
                                    cbStaff.setChecked(true);
                                    ivStaff.setImageResource(R.drawable.ic_staff_selected);
                                    tvStaffName.setTextColor(getResources().getColor(R.color.colorButton));
                                    tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                    chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                    rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                    chooseStaffSelectedAdapter.notifyDataSetChanged();
                                    staffList.setSelectedLeader("1");
                                    staffList.setSelected("1");
                                    filteredList.get(position).setSelected("1");
                                    filteredList.get(position).setSelectedLeader("1");
                                }
                            } else {
                                cbStaff.setChecked(false);
                                ivStaff.setImageResource(R.drawable.ic_staff_unselected);
                                tvStaffName.setTextColor(getResources().getColor(R.color.colorFont));
                                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                chooseStaffSelectedAdapter.notifyDataSetChanged();
                                staffList.setSelectedLeader("0");
                                staffList.setSelected("0");
                                filteredList.get(position).setSelected("0");
                                filteredList.get(position).setSelectedLeader("0");
                            }
                        }
                    });
                    rvStaffList.setAdapter(chooseStaffAdapter);
                    chooseStaffAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } else {
            // INVISIBLE hides the previous button but keeps its space in the layout.
            btnPrevious.setVisibility(View.INVISIBLE);
            // Mark staff already assigned to this inquiry as selected, with their leader flag
            for (StaffList staffList : ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStaffList()) {
                for (AssignStaffPic assignStaffPic : ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList()) {
                    // Compares the staff ids with equals, so both sides must hold the same type
                    // and value. A matching assignment marks the staff as selected, and its pic
                    // value decides the leader flag: "1" makes them leader, anything else does
                    // not.
                    if (staffList.getStaffId().equals(assignStaffPic.getStaffId())) {
                        if (assignStaffPic.getPic().equals("1")) {
                            staffList.setSelectedLeader("1");
                        } else {
                            staffList.setSelectedLeader("0");
                        }
                        staffList.setSelected("1");
                    }
                }
                // Every staff member goes into the list, matched or not; unmatched ones keep
                // whatever flags the cached detail already had.
                dataStaffSelectedTemp.add(staffList);
            }
            // Builds the initial selection from the flags. Example: staff A, B and C, with
            // assignments B pic "1" and C pic "0", give B leader "1", C leader "0", both selected;
            // if A is not already marked selected, the selection is B and C and the count shows
            // "(2)".
            for (int i = 0; i < dataStaffSelectedTemp.size(); i++) {
                if (dataStaffSelectedTemp.get(i).getSelected().equals("1")) {
                    dataStaffSelected.add(dataStaffSelectedTemp.get(i));
                }
            }
            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
            // In this mode the strip adapter is given the full dataStaffSelectedTemp list together
            // with fromPage, not dataStaffSelected; the unfiltered handlers below do the same.
            chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelectedTemp);
            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
            // Same checkbox and leader handling as in "add" mode, but positions index
            // dataStaffSelectedTemp and the leader check scans that list.
            chooseStaffAdapter = new ChooseStaffAdapter(getActivity(), dataStaffSelectedTemp, new ChooseStaffAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(boolean isCheckBox, StaffList staffList, int position) {
                    if (isCheckBox) {
                        dataStaffSelected.add(staffList);
                        tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                        chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelectedTemp);
                        rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                        chooseStaffSelectedAdapter.notifyDataSetChanged();
                        staffList.setSelected("1");
                        dataStaffSelectedTemp.set(position, staffList);
                    } else {
                        dataStaffSelected.remove(staffList);
                        tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                        chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelectedTemp);
                        rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                        chooseStaffSelectedAdapter.notifyDataSetChanged();
                        staffList.setSelected("0");
                        dataStaffSelectedTemp.set(position, staffList);
                    }
                }

                @Override
                public void onItemLeaderClick(StaffList staffList, CheckBox cbStaff, ImageView ivStaff, TextView tvStaffName, int position) {
                    if (staffList.getSelectedLeader().equals("0")) {
                        // Any item in the full list with leader "1", including one preset from the
                        // existing assignment, blocks marking another leader until that one is
                        // unmarked.
                        if (isAvailableLeader(dataStaffSelectedTemp)) {
                            Toast.makeText(getActivity(), getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
                        } else {
                            cbStaff.setChecked(true);
                            ivStaff.setImageResource(R.drawable.ic_staff_selected);
                            tvStaffName.setTextColor(getResources().getColor(R.color.colorButton));
                            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                            chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelectedTemp);
                            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                            chooseStaffSelectedAdapter.notifyDataSetChanged();
                            staffList.setSelectedLeader("1");
                            staffList.setSelected("1");
                            dataStaffSelectedTemp.set(position, staffList);
                        }
                    } else {
                        cbStaff.setChecked(false);
                        ivStaff.setImageResource(R.drawable.ic_staff_unselected);
                        tvStaffName.setTextColor(getResources().getColor(R.color.colorFont));
                        tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                        chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelectedTemp);
                        rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                        chooseStaffSelectedAdapter.notifyDataSetChanged();
                        staffList.setSelectedLeader("0");
                        staffList.setSelected("0");
                        dataStaffSelectedTemp.set(position, staffList);
                    }
                }
            });
            rvStaffList.setAdapter(chooseStaffAdapter);
            chooseStaffAdapter.notifyDataSetChanged();
            // Same filtering as in "add" mode, over dataStaffSelectedTemp; the matched objects are
            // shared with that list, so flag changes made while filtering persist.
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String text = charSequence.toString().toLowerCase();
                    ArrayList<StaffList> filteredList = new ArrayList<>();
                    for (StaffList item : dataStaffSelectedTemp) {
                        if (item.getUser().getFullName().toLowerCase().contains(text)) {
                            filteredList.add(item);
                        }
                    }
                    // Positions here index filteredList, so the handlers below update items
                    // through filteredList.get(position).
                    chooseStaffAdapter = new ChooseStaffAdapter(getActivity(), filteredList, new ChooseStaffAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(boolean isCheckBox, StaffList staffList, int position) {
                            if (isCheckBox) {
                                dataStaffSelected.add(staffList);
                                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                // While a search is active, the strip is rebuilt on
                                // dataStaffSelected, whereas the unfiltered handlers in this mode
                                // rebuild it on dataStaffSelectedTemp.
                                chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                chooseStaffSelectedAdapter.notifyDataSetChanged();
                                staffList.setSelected("1");
                                filteredList.get(position).setSelected("1");
                            } else {
                                dataStaffSelected.remove(staffList);
                                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                chooseStaffSelectedAdapter.notifyDataSetChanged();
                                staffList.setSelected("0");
                                filteredList.get(position).setSelected("0");
                            }
                        }

                        @Override
                        public void onItemLeaderClick(StaffList staffList, CheckBox cbStaff, ImageView ivStaff, TextView tvStaffName, int position) {
                            if (staffList.getSelectedLeader().equals("0")) {
                                // Checks the full dataStaffSelectedTemp list, so a leader filtered
                                // out of view still counts.
                                if (isAvailableLeader(dataStaffSelectedTemp)) {
                                    Toast.makeText(getActivity(), getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
                                } else {
                                    cbStaff.setChecked(true);
                                    ivStaff.setImageResource(R.drawable.ic_staff_selected);
                                    tvStaffName.setTextColor(getResources().getColor(R.color.colorButton));
                                    tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                    chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                    rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                    chooseStaffSelectedAdapter.notifyDataSetChanged();
                                    staffList.setSelectedLeader("1");
                                    staffList.setSelected("1");
                                    filteredList.get(position).setSelected("1");
                                    filteredList.get(position).setSelectedLeader("1");
                                }
                            } else {
                                cbStaff.setChecked(false);
                                ivStaff.setImageResource(R.drawable.ic_staff_unselected);
                                tvStaffName.setTextColor(getResources().getColor(R.color.colorFont));
                                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " (" + dataStaffSelected.size() + ")");
                                chooseStaffSelectedAdapter = new ChooseStaffSelectedAdapter(fromPage, dataStaffSelected);
                                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                                chooseStaffSelectedAdapter.notifyDataSetChanged();
                                staffList.setSelectedLeader("0");
                                staffList.setSelected("0");
                                filteredList.get(position).setSelected("0");
                                filteredList.get(position).setSelectedLeader("0");
                            }
                        }
                    });
                    rvStaffList.setAdapter(chooseStaffAdapter);
                    chooseStaffAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        return view;
    }

    /**
     * Returns true as soon as one item has leader flag "1", and false for an empty list or when
     * none does; the handlers use it on the full staff list, the save path on the selection.
     */
    private boolean isAvailableLeader(List<StaffList> dataStaff) {
        boolean isLeaderAvailable = false;
        for (int i = 0; i < dataStaff.size(); i++) {
            if (dataStaff.get(i).getSelectedLeader().equals("1")) {
                isLeaderAvailable = true;
                break;
            }
        }
        return isLeaderAvailable;
    }

    /**
     * Only acts when ixnotorFunction.checkInternet() returns true; otherwise this method itself
     * does nothing.
     */
    @OnClick(R.id.btn_save)
    void btnNextClick() {
        if (ixnotorFunction.checkInternet()) {
            // A request is sent only if the selection contains at least one staff member with
            // leader "1"; otherwise a message asks the user to choose a leader.
            if (isAvailableLeader(dataStaffSelected)) {
                // The dialog cannot be cancelled, so it blocks the screen until a callback
                // dismisses it.
                final ProgressDialog pdLoading = new ProgressDialog(getActivity());
                pdLoading.setCancelable(false);
                pdLoading.setMessage(getString(R.string.tv_please_wait));
                pdLoading.show();

                // Cleared first so that repeated saves do not send earlier entries again.
                staffSelected.clear();
                for (StaffList staffList : dataStaffSelected) {
                    HashMap<String, String> staffLeader = new HashMap<>();
                    // Each selected staff member becomes one map. Example: three selected staff
                    // with one leader give three maps, such as staff = the id as text, leader "1"
                    // or "0", and pic an empty string.
                    staffLeader.put("staff", String.valueOf(staffList.getStaffId()));
                    staffLeader.put("leader", staffList.getSelectedLeader());
                    staffLeader.put("pic", "");
                    staffSelected.add(staffLeader);
                }

                // Prints the total staff count and each staff id with its leader flag to standard
                // output.
                System.out.println("TOTAL STAFF ASSIGN : " + staffSelected.size());
                for (int i = 0; i < staffSelected.size(); i++) {
                    System.out.println("Staff ID : " + staffSelected.get(i).get("staff"));
                    System.out.println("LEADER   : " + staffSelected.get(i).get("leader"));
                }

                // Arguments in order: the inquiry id, the fixed action "update", the schedule as
                // date and time joined by one space, a fixed "0", the estimated hour and minute,
                // and the staff maps.
                AssignStaffRequest assignStaffRequest = new AssignStaffRequest(
                        inquiryId,
                        "update",
                        date + " " + time,
                        "0",
                        hour,
                        minute,
                        staffSelected
                );

                // Sends the token as a Bearer authorization header, a JSON content type, and the
                // inquiry type as a separate argument; enqueue runs the call asynchronously and
                // Retrofit delivers the callbacks on Android's main thread.
                IxnotorApp.getApiIxnotor().assignStaffApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryType, assignStaffRequest).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        // Dismissed before any other handling so the blocking dialog goes away
                        // whatever the outcome.
                        pdLoading.dismiss();
                        try {
                            // Three outcomes: HTTP success with a body reporting success returns
                            // RESULT_OK and closes the activity; HTTP success with a body
                            // reporting failure shows the server's message; any other HTTP status
                            // goes to errorFailed with its code.
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_assign_staff), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_assign_staff), response.code());
                            }
                        } catch (Exception e) {
                            // Exceptions raised inside onResponse, such as from a missing body or
                            // a fragment no longer attached to an activity, are only logged, and
                            // no message is shown.
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // Network or conversion failures arrive here; the dialog is dismissed and
                        // the throwable is logged first.
                        pdLoading.dismiss();
                        IxnotorLog.printStackTrace(t);
                        // Shows the generic server-error message only when the failure has no
                        // message, or its lower-cased message does not contain "failed"; failures
                        // whose message contains "failed" are only logged.
                        if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed"))
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_assign_staff), getString(R.string.null_server));
                    }
                });
            } else {
                // Reached when the selection has no leader, including when it is empty.
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_assign_staff), getString(R.string.toast_please_choose_leader));
            }
        }
    }

    @OnClick(R.id.btn_previous)
    void btnPreviousClick() {
        // Hands control to the host activity's back handling; the button is visible only in "add"
        // mode.
        getActivity().onBackPressed();
    }

}
