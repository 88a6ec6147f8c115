/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.soltaren.networksignal.services;

class UnusedServiceHolder {
}
