/*
 * Holds the name and answer text of one sub-task row and an offline icon. They are looked up once
 * per inflated row so an adapter can fill them for each item.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

public class ItemMaintenanceViewSubTaskHolder extends RecyclerView.ViewHolder {

    public TextView tvSubTaskName, tvSubTaskAnswer;
    public ImageView ivOffline;

    public ItemMaintenanceViewSubTaskHolder(@NonNull View itemView) {
        super(itemView);
        tvSubTaskName = itemView.findViewById(R.id.tv_sub_task_name);
        tvSubTaskAnswer = itemView.findViewById(R.id.tv_sub_task_answer);
        ivOffline = itemView.findViewById(R.id.iv_offline);
    }
}
