package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the marker of extra reward types of the Kuaishou SDK (com.kwad.sdk). */
@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
