/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.soltaren.networksignal.dialogs;

class UnusedDialogHolder {
}
