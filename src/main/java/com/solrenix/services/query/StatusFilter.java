/*
 * Names three product status filters, each returning its own query value. toString returns that
 * value, so putting WINNING into a string yields winning_products.
 */
package com.solrenix.services.query;

public enum StatusFilter {
    WINNING {
        @Override
        public String getFilterValue() {
            return "winning_products";
        }
    },
    PAST {
        @Override
        public String getFilterValue() {
            return "past_products";
        }
    },
    UPCOMING {
        @Override
        public String getFilterValue() {
            return "upcoming_products";
        }
    };

    @Override
    public String toString() {
        return getFilterValue();
    }

    public abstract String getFilterValue();
}
