// Stand-in for the OCR service's result bean com.valtaza.imgocr.api.bean.OcrRetBean (not served).
package com.valtaza.imgocr.api.bean;

public class OcrRetBean {
    /** One line of recognised text. */
    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
