/*
 * States of a list screen: waiting for data, loaded with nothing, loaded with items.
 */
package vn.belrotro.videohot.contraints;

public enum ViewState
{
    LOADING, EMPTYDATA, LOADED
}
