/*
 * Stand-in for com.bigkoo.convenientbanner.CBViewHolderCreator (the ConvenientBanner library,
 * which is not served by a package registry). Written from IndexFragment's anonymous creator:
 * ConvenientBanner asks it for one holder per banner page.
 */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
	Holder createHolder();
}
