package com.kwad.sdk.api;

/** Stand-in for an image of a Kuaishou native ad (com.kwad.sdk). */
public interface KsImage {
    String getImageUrl();
}
