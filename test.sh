#!/bin/sh
set -e
sh myproxy-server.sh
p=/tmp/x509up_u$(id -u)
rm -f $p
m=-Dexec.mainClass=org.norterex.sample.myproxy.MyProxyHelper
mvn -q compile exec:java $m -Dexec.args="localhost 7512 alice secret123"
test "$(grid-proxy-info -identity)" = /CN=alice
test "$(stat -c %a $p)" = 600
! mvn -q exec:java $m
