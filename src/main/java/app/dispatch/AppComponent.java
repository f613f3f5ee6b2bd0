package app.dispatch;

public final class AppComponent implements N7.a_2, N7.e_2, dagger.hilt.internal.GeneratedComponent {
    public final RootComponent component;
    public final AppComponent self = this;

    public final  P7.b_2 provider;


    public  AppComponent(RootComponent component) {
        this.component = component;
        ProviderFactory factory = new ProviderFactory(0);

        // Wraps a kind 0 ProviderFactory, so this provider supplies M7.f_2 objects.
        P7.a_2 provider = new P7.a_2();
        provider.b = P7.a_2.c;
        provider.a = factory;
        this.provider = provider;
    }
}
