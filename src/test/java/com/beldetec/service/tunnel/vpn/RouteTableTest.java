package com.beldetec.service.tunnel.vpn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RouteTableTest {

    private static List<String> positive(RouteTable table) {
        List<String> routes = new ArrayList<>();
        for (RouteTable.Route route : table.getPositiveRoutes()) {
            routes.add(route.toString());
        }
        return routes;
    }

    @Test
    public void excludedNetworksAreCutOutOfTheIncludedOnes() {
        RouteTable table = new RouteTable();
        table.addRoute(new Subnet("10.0.0.0", 8), true);
        table.addRoute(new Subnet("10.128.0.0", 9), false);
        assertEquals(List.of("10.0.0.0/9"), positive(table));

        table.addRoute(new Subnet("10.0.0.7", 32), false);
        List<String> routes = positive(table);
        assertEquals(32 - 9, routes.size());
        assertEquals(List.of("10.0.0.0/30", "10.0.0.4/31", "10.0.0.6/32", "10.0.0.8/29"), routes.subList(0, 4));
    }

    @Test
    public void anIncludedNetworkInsideAnExcludedOneIsDropped() {
        RouteTable table = new RouteTable();
        table.addRoute(new Subnet("192.168.1.0", 24), true);
        table.addRoute(new Subnet("192.168.0.0", 16), false);
        assertEquals(List.of(), positive(table));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aHostNameIsNotASubnet() {
        new Subnet("example.com", 24);
    }
}
