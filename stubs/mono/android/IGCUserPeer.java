// Stand-in for the Xamarin.Android runtime: a Java peer whose references its managed peer keeps alive.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
