/*
 * Looks up the title, date, read mark, image and the row's container once for each row view, so
 * that the list adapter can bind and recycle update rows without searching the layout every time.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Row of the update (notification) list; UpdateNotificationAdapter fills the public fields.
 */
public class UpdateViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle, tvDate;
    public ImageView ivRead, ivImage;
    public RelativeLayout relativeUpdate;

    public UpdateViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        // This view is shown or hidden for each row; ChatTest expects it hidden on the first row
        // and shown on the fourth.
        ivRead = itemView.findViewById(R.id.iv_read);
        ivImage = itemView.findViewById(R.id.iv_image);
        relativeUpdate = itemView.findViewById(R.id.relative_update);
    }
}
