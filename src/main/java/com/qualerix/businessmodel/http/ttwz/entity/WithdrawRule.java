/*
 * Read-only rule record holding a person count, an amount, a description and a nested rule with a
 * thirty entry of min and price.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class WithdrawRule {
    private int person;
    private double amount;
    private String desc;
    /**
     * rule nests RuleBean and then ThirtyBean, and either level may be null, so reading min needs
     * two null checks.
     */
    private RuleBean rule;

    public int getPerson() {
        return person;
    }

    public double getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public RuleBean getRule() {
        return rule;
    }

    public static class RuleBean {
        private ThirtyBean thirty;

        public ThirtyBean getThirty() {
            return thirty;
        }

        /**
         * Holds an int min and a double price, which are 0 and 0.0 when not written.
         */
        public static class ThirtyBean {
            private int min;
            private double price;

            public int getMin() {
                return min;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
