// Stand-in for the Flurry ad SDK's ad type, which is not rebuilt here: the app names the type only.
package com.flurry.android;

public enum FlurryAdType {
}
