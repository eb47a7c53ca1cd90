/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.lorroza.zyaolibrary.statusbar;

class StatusBarPlaceholder  {
}
