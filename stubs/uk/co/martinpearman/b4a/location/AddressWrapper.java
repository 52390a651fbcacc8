// Stand-in for the Location library's AddressWrapper: a wrapper of android.location.Address.
package uk.co.martinpearman.b4a.location;

import android.location.Address;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AddressWrapper extends AbsObjectWrapper<Address> {
	public String getLocality() {
		return getObject().getLocality();
	}

	public String getCountryName() {
		return getObject().getCountryName();
	}
}
