/*
 * Shows a list of ChatLocalModel messages, picking each row's layout from the message's view type
 * and then filling in name, text and date. getItemViewType hands RecyclerView the stored type, and
 * onCreateViewHolder maps 0 to item_chat_own and anything else to item_chat_other. As a result, a
 * holder is only reused for messages of the same side.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.local.ChatLocalModel;

import java.util.ArrayList;

/**
 * Chat messages of an inquiry: the signed-in user's own (view type 0) on the right, everyone
 * else's on the left.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    private final ArrayList<ChatLocalModel> chatLocalModelArrayList;

    /**
     * The list is kept by reference; the caller notifies the adapter after changing it.
     */
    public ChatAdapter(ArrayList<ChatLocalModel> chatLocalModelArrayList) {
        this.chatLocalModelArrayList = chatLocalModelArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // Any value other than 0 falls to the other-user layout, so an unexpected type shows on
        // the left.
        return chatLocalModelArrayList.get(position).getViewType();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_chat_own : R.layout.item_chat_other;
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatLocalModel chat = chatLocalModelArrayList.get(position);
        // Only text is set here; the layout chosen by view type provides the alignment.
        holder.tvName.setText(chat.getName());
        holder.tvMessage.setText(chat.getDesc());
        holder.tvDate.setText(chat.getDate());
    }

    @Override
    public int getItemCount() {
        return chatLocalModelArrayList.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvMessage, tvDate;

        ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_chat_name);
            tvMessage = itemView.findViewById(R.id.tv_chat_message);
            tvDate = itemView.findViewById(R.id.tv_chat_date);
        }
    }
}
