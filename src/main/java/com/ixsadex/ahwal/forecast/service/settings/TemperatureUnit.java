package com.ixsadex.ahwal.forecast.service.settings;

import com.ixsadex.ahwal.R;

/**
 * The languages the app can be shown in and asks the weather in. index is the stored preference
 * value and the language spinner position; code is the language code (none for the device's own).
 */
public enum TemperatureUnit {
    DEFAULT(R.string.lang_default, 0, null),
    EN(R.string.lang_en, 1, "en"),
    ES(R.string.lang_es, 2, "es"),
    PT(R.string.lang_pt, 3, "pt"),
    DE(R.string.lang_de, 4, "de"),
    FR(R.string.lang_fr, 5, "fr"),
    IT(R.string.lang_it, 6, "it"),
    PL(R.string.lang_pl, 7, "pl"),
    RU(R.string.lang_ru, 8, "ru"),
    UA(R.string.lang_uk, 9, "uk"),
    FI(R.string.lang_fi, 10, "fi"),
    HI(R.string.lang_hi, 11, "hi"),
    JA(R.string.lang_ja, 12, "ja"),
    ZH(R.string.lang_zh, 13, "zh"),
    KO(R.string.lang_ko, 14, "ko");

    public final int titleRes;
    public final int index;
    public final String code;

    TemperatureUnit(int titleRes, int index, String code) {
        this.titleRes = titleRes;
        this.index = index;
        this.code = code;
    }
}
