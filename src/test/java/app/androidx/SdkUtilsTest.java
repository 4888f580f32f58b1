/*
 * Groups checks for several small helpers. BlockingResultHolder blocks a thread until a
 * coroutine-style result arrives; ImageDiskCache chooses a cache directory; ModuleProviderFactory
 * supplies bindings; HealthCodeList handles objects of other types. Inputs are built by hand, with
 * TemporaryFolder supplying real directories and a ContextWrapper override returning chosen cache
 * folders.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;

import com.galnera.widget.appwidget.bean.HealthCodeList;
import com.galnera.widget.appwidget.bean.HealthCodeListItem;

import kotlin.ResultKt;
import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class SdkUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void awaitResultBlocksUntilResumedAndRethrowsFailure() throws Exception {
        BlockingResultHolder holder = new BlockingResultHolder();
        Thread waiter = new Thread(() -> {
            try {
                holder.awaitResult();
            } catch (InterruptedException ignored) {
            }
        });
        waiter.start();
        // Gives the waiter time to reach awaitResult, so isAlive shows it is blocked rather than
        // not yet started.
        Thread.sleep(100);
        assertTrue(waiter.isAlive());
        holder.resumeWith(Unit.INSTANCE);
        waiter.join(2000);
        assertFalse(waiter.isAlive());

        BlockingResultHolder failed = new BlockingResultHolder();
        // A Result failure makes awaitResult rethrow the wrapped exception itself, with its
        // message intact.
        failed.resumeWith(ResultKt.createFailure(new IllegalStateException("boom")));
        try {
            failed.awaitResult();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("boom", e.getMessage());
        }
    }

    /**
     * Runs ImageDiskCache.build with a context whose cache getters return the given folders, then
     * reports which folder gained image_manager_disk_cache. It asserts that at most one did, and
     * returns null if neither did.
     */
    private File chosenDir(File internal, File external) {
        Context context = new ContextWrapper(null) {
            @Override
            public File getCacheDir() {
                return internal;
            }

            @Override
            public File getExternalCacheDir() {
                return external;
            }
        };
        new ImageDiskCache(context).build();
        File in = new File(internal, "image_manager_disk_cache");
        File ex = new File(external, "image_manager_disk_cache");
        assertFalse(in.isDirectory() && ex.isDirectory());
        return in.isDirectory() ? in : ex.isDirectory() ? ex : null;
    }

    @Test
    public void cacheDirectoryChoice() throws Exception {
        File internal = tmp.newFolder("in1");
        assertTrue(new File(internal, "image_manager_disk_cache").mkdir());
        // An existing cache folder under the internal directory is used even though an external
        // directory is also available.
        assertEquals(new File(internal, "image_manager_disk_cache"), chosenDir(internal, tmp.newFolder("ex1")));
        File external = tmp.newFolder("ex2");
        // With no internal cache folder present and an existing external directory, the cache is
        // created under the external one.
        assertEquals(new File(external, "image_manager_disk_cache"), chosenDir(tmp.newFolder("in2"), external));
        File fallback = tmp.newFolder("in3");
        // A missing external directory falls back to creating the cache inside the internal one.
        assertEquals(new File(fallback, "image_manager_disk_cache"), chosenDir(fallback, new File(tmp.getRoot(), "missing")));
    }

    @Test
    public void moduleProviderFactoryMakesNewBindingEachCall() {
        ModuleListener listener = new ModuleListener() {
        };
        // The supplier returns the same listener every time, so assertSame shows that the binding
        // holds that very instance.
        ModuleProviderFactory factory = ModuleProviderFactory.create(new ProviderModule(), () -> listener);
        ListenerBinding<?> first = (ListenerBinding<?>) factory.get();
        ListenerBinding<?> second = (ListenerBinding<?>) factory.get();
        assertNotSame(first, second);
        assertSame(listener, first.listener);
        assertSame(DispatchTargets.DEFAULT, second.executor);
        assertSame(ServiceHandles.DEFAULT, SingletonFactory.create().get());
    }

    @Test
    public void healthCodeListIgnoresOtherTypes() {
        HealthCodeList list = new HealthCodeList();
        HealthCodeListItem item = new HealthCodeListItem();
        list.add(item);
        // Typed as Object so the Object overloads are called; a String must simply miss rather
        // than throw.
        Object other = "item";
        assertFalse(list.contains(other));
        assertEquals(-1, list.indexOf(other));
        assertEquals(-1, list.lastIndexOf(other));
        assertFalse(list.remove(other));
        assertTrue(list.contains((Object) item));
        assertEquals(0, list.indexOf((Object) item));
        assertTrue(list.remove((Object) item));
        assertEquals(0, list.size());
    }
}
