/*
 * Keeps one DrawerLayout, fixed at construction and reachable as a public final field.
 */
package compat;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the drawer layout whose start drawer the toolbar's button opens and closes.
 */
public class DrawerToggle {

    public final DrawerLayout drawerLayout;

    public DrawerToggle(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
