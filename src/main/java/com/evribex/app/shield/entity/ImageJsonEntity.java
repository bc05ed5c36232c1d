/*
 * Holds the puzzle-captcha response. It has only getters, so an instance keeps whatever values it
 * was filled with, and data stays null when it was never filled.
 */
package com.evribex.app.shield.entity;

/**
 * 拼图验证图片：遮罩背景图与滑块图（Base64），滑块起点 x、y
 */
public class ImageJsonEntity {
    private ImageData data;
    private String message;
    private String status;

    public ImageData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public static class ImageData {
        private String shadeImage;
        private String cutoutImage;
        private int x;
        private int y;

        public String getShadeImage() {
            return shadeImage;
        }

        public String getCutoutImage() {
            return cutoutImage;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
