package com.mellavan.model;

/**
 * A video described for the renderer, read by Gson from the JSON the screens hand to the cast. The renderer is
 * sent only the address, so no field of the description is read and none is kept.
 */
public class SCVideo {
}
