/*
 * Declares an empty public class with no fields or methods.
 */
package zcool.fy.adapter.home;

public class FilmAdapter{
}
