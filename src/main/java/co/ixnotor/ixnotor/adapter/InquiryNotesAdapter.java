/*
 * Shows the progress notes of an inquiry, one item_notes card per ProgressNote, in list order.
 * onBindViewHolder colors each card by whether the note's author equals the signed-in profile's
 * full name. It formats the time and message differently for notes saved offline. Any exception
 * while binding is logged, and the holder keeps what it showed before.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemInquiryNotesViewHolder;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.ProgressNote;

import java.util.List;

/**
 * Unlike the inquiry list, this adapter uses a holder class declared elsewhere and holds no
 * helpers between binds.
 */
public class InquiryNotesAdapter extends RecyclerView.Adapter<ItemInquiryNotesViewHolder> {

    private final List<ProgressNote> noteList;
    private final Context contexts;

    public InquiryNotesAdapter(Context context, List<ProgressNote> noteList) {
        this.noteList = noteList;
        this.contexts = context;
    }

    @NonNull
    @Override
    public ItemInquiryNotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but left unattached for
        // RecyclerView to add.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes, parent, false);
        return new ItemInquiryNotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemInquiryNotesViewHolder holder, int position) {
        try {
            final ProgressNote note = noteList.get(position);

            // The preference is read on every bind. If the profile or its user is null, the note
            // is shown as someone else's.
            IxnotorPreference ixnotorPreference = new IxnotorPreference(contexts);

            // The author name is set first, so it is updated even if a later step throws.
            holder.tvUser.setText(note.getBy());

            String currentName = ixnotorPreference.getDataProfile() != null
                    && ixnotorPreference.getDataProfile().getUserResponse() != null
                    ? ixnotorPreference.getDataProfile().getUserResponse().getFullName() : null;

            // Matching is by full-name string, so any author with the same full name as the
            // current user is highlighted. A null author is never highlighted.
            if (note.getBy() != null && note.getBy().equals(currentName)) {
                holder.cardItem.setCardBackgroundColor(contexts.getResources().getColor(R.color.colorYourNotes));
            } else {
                holder.cardItem.setCardBackgroundColor(contexts.getResources().getColor(R.color.colorWhite));
            }

            // An offline note's time goes through changeFormatDateToRealm and its offline icon is
            // shown. The message is prefixed with the status: status "received" and description
            // "pump checked" give "received : pump checked".
            if (note.isOffline()) {
                holder.tvTime.setText(IxnotorFunction.changeFormatDateToRealm(note.getDateTime()));
                holder.ivOffline.setVisibility(View.VISIBLE);
                holder.tvMessage.setText(note.getStatus() + " : " + note.getDescription());
            } else {
                // An online note shows its date string as given, hides the offline icon and has no
                // status prefix.
                holder.tvTime.setText(note.getDateTime());
                holder.ivOffline.setVisibility(View.GONE);
                holder.tvMessage.setText(note.getDescription());
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared note list; a null list throws here.
        return noteList.size();
    }
}
