/*
 * Built by the data-binding runtime, it registers the app's own mapper so that merged lookups
 * reach fragment_main.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads, normally generated: it hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vpn.vpnpro.vpnbrowser.DataBinderMapperImpl());
  }
}
