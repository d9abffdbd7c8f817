// SdkModule's pieces that nothing in this app calls: a Glide resource-loader factory and resource opener (kinds 4, 5,
// 6) and a datatransport component builder (kind 2, built only by transport/TransportRuntime, out of the build) that
// R8 merged into it; they name library internals (T3, U3, V3, Y3, Z3, Z4, a4, n3) that no file holds. Moved here
// unchanged from SdkModule.java; out of the build (README)
package app.di;

import T3.k_2;
import T3.o_2;
import T3.u_2;

import Z3.h;
import Z3.i_2;

import Z4.f_2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import n3.n_2;
import n3.r_2;
import n3.s_2;
import n3.x;

abstract class SdkModuleUncalled implements f_2, s_2, n3.f_2 {
    public int kind;
    public Context context;

    @Override
    public Object a() {
        return context;
    }

    @Override
    public Class b() {
        // Always Drawable, whatever kind is.
        return Drawable.class;
    }

    @Override
    public r_2 b0(x loaderFactory) {
        // kind picks the loader. 4 passes this module itself, 6 asks loaderFactory for an
        // Integer-to-AssetFileDescriptor loader, 5 uses n_2 with 0, and every other kind uses n_2
        // with 1.
        switch (kind) {
            case 4:
                return new n3.b(context, this);
            case 5:
                return new n_2(context, 0);
            case 6:
                return new n3.b(context, loaderFactory.b(Integer.class, AssetFileDescriptor.class));
            default:
                return new n_2(context, 1);
        }
    }

    @Override
    public Object c(Resources resources, int id, Resources.Theme theme) {
        Context context = this.context;
        return DrawableDecoderCompat.getDrawable(context, id, theme);
    }

    @Override
    public void d(Object data) {
        // A drawable holds nothing that needs releasing.
        Drawable drawable = (Drawable) data;
    }

    public k_2 buildComponent() {
        if (null == context) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }

        // Fields must be filled in this order because later ones are built from earlier ones (b
        // feeds c, d and e; a, c and e feed f). Moving a line would pass null inputs. All three
        // parts of f share one sharedFactory instance.
        k_2 comp = new k_2();
        comp.a = V3.a.a(T3.n_2.a);
        comp.b = new U3.d_2(context, 1);
        comp.c = V3.a.a(new U3.f_2(comp.b, new U3.d_2(comp.b, 0), 0));
        comp.d = new a4.e_2(comp.b, 1);
        comp.e = V3.a.a(new U3.f_2(comp.d, V3.a.a(new a4.e_2(comp.b, 0)), 1));
        u_2 sharedFactory = new u_2(comp.b, comp.e, new o_2(1), 1);
        comp.f = V3.a.a(new u_2(new Y3.c_2(comp.a, comp.c, sharedFactory, comp.e, comp.e), new h(comp.b, comp.c, comp.e, sharedFactory, comp.a, comp.e, comp.e), new i_2(comp.a, comp.e, sharedFactory, comp.e), 0));
        return comp;
    }
}
