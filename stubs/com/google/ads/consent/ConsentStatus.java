// Stand-in for Google's consent library, which no registry here serves.
package com.google.ads.consent;

public enum ConsentStatus {
    NON_PERSONALIZED,
    UNKNOWN
}
