// Replacement for citypickerview's CityConfig: the text sizes and confirm colour of the city picker.
package com.lljjcoder.citywheel;

public class CityConfig {
    private final int titleTextSize;
    private final int confirmTextSize;
    private final int cancelTextSize;
    private final String confirmTextColor;

    private CityConfig(Builder builder) {
        titleTextSize = builder.titleTextSize;
        confirmTextSize = builder.confirmTextSize;
        cancelTextSize = builder.cancelTextSize;
        confirmTextColor = builder.confirmTextColor;
    }

    /**
     * In sp.
     */
    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    /**
     * A colour string as Color.parseColor reads it, e.g. "#FF000000".
     */
    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public static class Builder {
        private int titleTextSize = 16;
        private int confirmTextSize = 14;
        private int cancelTextSize = 14;
        private String confirmTextColor = "#FF000000";

        /**
         * The three cyclic flags belong to the real library's wheels; the lists here do not wrap,
         * so they are accepted and ignored.
         */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder titleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder confirmTextSize(int size) {
            confirmTextSize = size;
            return this;
        }

        public Builder cancelTextSize(int size) {
            cancelTextSize = size;
            return this;
        }

        /**
         * The name is spelt as the callers spell it.
         */
        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
