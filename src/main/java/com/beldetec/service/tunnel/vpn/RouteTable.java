/*
 * Collects subnets flagged as included or excluded and turns them into a list of included routes
 * only. getPositiveRoutes starts from each included subnet and hands it to addPositive.
 * addPositive drops the subnet if an excluded one covers it, or halves it with Subnet.split and
 * recurses while it covers an excluded one. The result covers the included space minus the
 * excluded space, and no route in it overlaps an exclusion.
 */
package com.beldetec.service.tunnel.vpn;

import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes into the tunnel (included) and around it (excluded).
 */
public class RouteTable {

    public static class Route {
        final Subnet subnet;
        final boolean included;
        /**
         * Copied from the subnet so that callers outside the package, which cannot reach subnet,
         * can read it.
         */
        public final int prefixLength;

        public Route(Subnet subnet, boolean included) {
            this.subnet = subnet;
            this.included = included;
            this.prefixLength = subnet.prefixLength;
        }

        public String getAddress() {
            return subnet.getAddress();
        }

        public boolean containsNet(Route other) {
            return subnet.contains(other.subnet);
        }

        @Override
        public String toString() {
            return subnet.toString();
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void addRoute(Subnet subnet, boolean included) {
        routes.add(new Route(subnet, included));
    }

    public void addRouteV6(Inet6Address address, int prefixLength, boolean included) {
        routes.add(new Route(new Subnet(address, prefixLength), included));
    }

    /**
     * Returns a new list on each call, in insertion order.
     */
    public List<Route> getRoutes(boolean included) {
        List<Route> result = new ArrayList<>();
        for (Route route : routes) {
            if (route.included == included) {
                result.add(route);
            }
        }
        return result;
    }

    /** The included networks less the excluded ones, split so that no route covers an excluded one. */
    public List<Route> getPositiveRoutes() {
        List<Route> result = new ArrayList<>();
        for (Route route : getRoutes(true)) {
            addPositive(route.subnet, result);
        }
        return result;
    }

    private void addPositive(Subnet subnet, List<Route> result) {
        // Routes of different address families never interact, because contains needs equal
        // address widths.
        for (Route excluded : getRoutes(false)) {
            if (excluded.subnet.contains(subnet)) {
                return;
            }
            if (subnet.contains(excluded.subnet)) {
                for (Subnet half : subnet.split()) {
                    addPositive(half, result);
                }
                // The recursion checks the halves against every excluded route, so this loop stops
                // here.
                return;
            }
        }
        result.add(new Route(subnet, true));
    }

    public void clear() {
        routes.clear();
    }
}
