/*
 * Inherits all VivoNativeAd behaviour unchanged and declares nothing of its own.
 */
package ad.vivo.impl;

public class VivoNativeAdVariantTwo extends VivoNativeAd{

}
