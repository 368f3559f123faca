/*
 * Binds each AddImageModel to a row: Glide loads the picture from the file at getPathImage into
 * the ImageView, and the note goes into the TextView. The list is held by reference and read on
 * every bind and count. After photos are added or removed, the caller has to notify the adapter
 * before the rows change.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInternalWorkOrderActivity.AddImageModel;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Shows the photos picked for a new internal work order, each with its note.
 */
public class InternalWorkOrderImageAdapter extends RecyclerView.Adapter<InternalWorkOrderImageAdapter.ViewHolder> {

    private final List<AddImageModel> addImageModelList;

    public InternalWorkOrderImageAdapter(List<AddImageModel> addImageModelList) {
        this.addImageModelList = addImageModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internal_work_order_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddImageModel addImageModel = addImageModelList.get(position);
        // Loading through the item view's context ties the request to that view's lifecycle.
        // into() replaces any load still pending on a recycled ImageView, so the row does not
        // receive the photo requested for its old position.
        Glide.with(holder.itemView.getContext()).load(new File(addImageModel.getPathImage())).into(holder.ivImage);
        holder.tvNote.setText(addImageModel.getNote());
    }

    @Override
    public int getItemCount() {
        return addImageModelList.size();
    }

    /**
     * Looks up the image and note views once per row so binding only sets content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvNote;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvNote = itemView.findViewById(R.id.tv_note);
        }
    }
}
