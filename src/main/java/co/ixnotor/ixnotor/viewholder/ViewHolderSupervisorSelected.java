package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Row of the horizontal strip that shows the name of one chosen supervisor or staff member.
 */
public class ViewHolderSupervisorSelected extends RecyclerView.ViewHolder {

    public TextView tvName;

    public ViewHolderSupervisorSelected(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
    }
}
