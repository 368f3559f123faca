package co.ixnotor.local;

/**
 * One chat row as the chat list shows it. viewType 0 is a message of the signed-in user, 1 one of
 * another user.
 */
public class ChatLocalModel {

    private final int viewType;
    private final String name;
    private final String desc;
    private final String date;

    public ChatLocalModel(int viewType, String name, String desc, String date) {
        this.viewType = viewType;
        this.name = name;
        this.desc = desc;
        this.date = date;
    }

    public int getViewType() {
        return viewType;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }
}
