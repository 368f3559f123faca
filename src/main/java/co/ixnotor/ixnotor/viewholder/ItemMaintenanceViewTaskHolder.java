/*
 * Caches the views of one maintenance task card: its number, name and answer, an offline icon and
 * a nested list for sub-tasks. Because rvSubTask is a nested RecyclerView, the binding code must
 * give it an adapter and layout manager of its own before the task's sub-items can appear.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

public class ItemMaintenanceViewTaskHolder extends RecyclerView.ViewHolder {

    public ImageView ivOffline;
    public CardView cardItemTask;
    public TextView tvTaskNumber, tvTaskName, tvTaskAnswer;
    public RecyclerView rvSubTask;

    public ItemMaintenanceViewTaskHolder(@NonNull View itemView) {
        super(itemView);
        cardItemTask = itemView.findViewById(R.id.card_item_task);
        tvTaskNumber = itemView.findViewById(R.id.tv_task_number);
        tvTaskName = itemView.findViewById(R.id.tv_task_name);
        tvTaskAnswer = itemView.findViewById(R.id.tv_task_answer);
        rvSubTask = itemView.findViewById(R.id.rv_sub_task);
        ivOffline = itemView.findViewById(R.id.iv_offline);
    }
}
