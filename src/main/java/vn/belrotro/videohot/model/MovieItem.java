/*
 * One movie from the list answer; only its title is shown.
 */
package vn.belrotro.videohot.model;

public class MovieItem
{
    public String title;
}
