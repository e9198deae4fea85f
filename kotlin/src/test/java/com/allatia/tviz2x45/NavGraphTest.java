/*
 * Inflates R.xml.nav_graph with a hand-built NavigatorProvider and checks that URIs formatted from
 * the R.string.deep_link_* templates resolve to the expected destinations with typed arguments,
 * and that a URI of another host resolves to nothing. inflate registers the graph navigator plus
 * PlainNavigator under "fragment" and "dialog", so the inflater can create every destination
 * without an activity. match wraps a URI string in a NavDeepLinkRequest and asks the inflated
 * graph for its deep-link match.
 */
package com.allatia.tviz2x45;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The navigation graph: the in-app links the program builds (R.string.deep_link_*) open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {

    /** Stands for the fragment and dialog navigators, which need an activity; only destinations are needed here. */
    @Navigator.Name("any")
    static final class PlainNavigator extends Navigator<NavDestination> {
        /**
         * Returns a bare NavDestination bound to this navigator; the inflater still fills in its
         * id, arguments and deep links, which is what these tests read.
         */
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }
    }

    private NavGraph inflate(Context context) {
        // NavInflater looks up a navigator by each XML element's tag name, so every tag used in
        // nav_graph must be registered here before inflate, or inflation throws.
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        // Registered under the XML tag names, so the "any" name from the annotation plays no part.
        provider.addNavigator("fragment", new PlainNavigator());
        provider.addNavigator("dialog", new PlainNavigator());
        return new NavInflater(context, provider).inflate(R.xml.nav_graph);
    }

    /**
     * Returns null when no deep link in the graph matches, which aLinkOfAnotherHostOpensNothing
     * relies on.
     */
    private NavDestination.DeepLinkMatch match(NavGraph graph, String uri) {
        return graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(uri)).build());
    }

    @Test
    public void linksBuiltFromTheTemplatesOpenTheirScreensWithTypedArguments() {
        Context context = RuntimeEnvironment.getApplication();
        NavGraph graph = inflate(context);

        // Bundle.getInt gives 0 for a missing or non-int value, so getting back 3 and 7 also
        // proves both ids were parsed as integers.
        NavDestination.DeepLinkMatch telecast = match(graph, context.getString(R.string.deep_link_to_telecast, 3, 7));
        assertNotNull(telecast);
        assertEquals(R.id.telecastFragment, telecast.getDestination().getId());
        Bundle args = telecast.getMatchingArgs();
        assertEquals(3, args.getInt("channelId"));
        assertEquals(7, args.getInt("telecastId"));

        NavDestination.DeepLinkMatch card = match(graph, context.getString(R.string.deep_link_to_broadcast_card, 42));
        assertEquals(R.id.broadcastCardFragment, card.getDestination().getId());
        assertEquals(42, card.getMatchingArgs().getInt("broadcastId"));

        // broadcastId must be absent, so the article link does not also fill the broadcast card's
        // argument.
        NavDestination.DeepLinkMatch article = match(graph, context.getString(R.string.deep_link_to_article_template, "a-1"));
        assertEquals(R.id.articleFragment, article.getDestination().getId());
        assertEquals("a-1", article.getMatchingArgs().getString("articleId"));
        assertNull(article.getMatchingArgs().getString("broadcastId"));
    }

    @Test
    public void aLinkOfAnotherHostOpensNothing() {
        NavGraph graph = inflate(RuntimeEnvironment.getApplication());
        // Same path shape as an article link but a foreign scheme and host, so a match here would
        // mean a deep link ignores the host.
        assertNull(match(graph, "https://elsewhere.example/article/1"));
    }
}
