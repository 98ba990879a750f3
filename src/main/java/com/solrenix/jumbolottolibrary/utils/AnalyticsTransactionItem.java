/*
 * Copies purchase line items into a plain analytics form. newFromPurchaseTransactions builds one
 * object per item in list order and copies sku, name, category, price and quantity. The getters
 * read those values back; nothing else sets them.
 */
package com.solrenix.jumbolottolibrary.utils;

import com.solrenix.services.dto.PurchaseTransactionItemDTO;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTransactionItem {

    private String sku;

    private String name;

    private String category;

    private double price;

    private int quantity;

    /**
     * Returns a new list the same size and order as the input; an empty input gives an empty list.
     * A null list, or a null element in it, throws NullPointerException.
     */
    public static List<AnalyticsTransactionItem> newFromPurchaseTransactions(List<PurchaseTransactionItemDTO> purchaseTransactionItems) {
        List<AnalyticsTransactionItem> transactionItems = new ArrayList<>();

        for (PurchaseTransactionItemDTO item: purchaseTransactionItems) {

            AnalyticsTransactionItem transaction = new AnalyticsTransactionItem();

            transaction.sku = item.sku();
            transaction.name = item.name();
            transaction.category = item.category();
            transaction.price = item.getPrice();
            transaction.quantity = item.getQuantity();

            transactionItems.add(transaction);
        }

        return transactionItems;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }
}
