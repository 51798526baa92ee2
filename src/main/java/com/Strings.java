/*
 * Holds the on-screen label arrays, each indexed by position. MENU_ITEMS follows the
 * MainMenuScreen switch cases 0 to 5, COLOR_NAMES follows ColorScreen.COLORS, and TEMPLATE_NAMES
 * entry 0 has no texture.
 */
package com;

public abstract class Strings
{

    public static final String MENU_ITEMS[] = {
        "Fonni almashtirish", "Rasmni o'chirish va fon rangini tanlash", "Rasmni saqlash", "Yordam", "Dastur haqida", "Chiqish"
    };
    public static final String COLOR_NAMES[] = {
        "Qora", "Oq", "Jigarrang", "Qizil", "Gunafsharang", "Kulrang", "\u0421\u0438\u043D\u0438\u0439", "To'qsariq", "Yashil"
    };
    public static final String TEMPLATE_NAMES[] = {
        "Shablonsiz", "Shablon 1", "Shablon 2", "Shablon 3", "Shablon 4"
    };

}
