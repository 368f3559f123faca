/*
 * Maps one billing line as six strings that Gson fills by key. Unlike the other fields, qty and
 * the total can be overwritten after parsing through their setters.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One billing item of an inquiry. Prices, quantity and total are text, and a missing qty stays
 * null.
 */
public class Prices {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("price_type")
    private String priceType;

    @Expose
    @SerializedName("qty")
    private String qty;

    @Expose
    @SerializedName("total_price_item")
    private String totalPriceItem;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getQty() {
        return qty;
    }

    /**
     * Stores the text as given, with no parsing, and leaves totalPriceItem untouched. A caller
     * changing the quantity must set the total as well.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getTotalPriceItem() {
        return totalPriceItem;
    }

    public void setTotalPriceItem(String totalPriceItem) {
        this.totalPriceItem = totalPriceItem;
    }
}
