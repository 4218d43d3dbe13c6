/*
 * Empty class with no fields or methods.
 */
package com.fenmeza.mango;

public class DataBindingInfo {
}
