#!/bin/sh
# Starts Debian's MyProxy server on port 7512 holding alice's credential,
# pass phrase secret123. Run as root.
set -e
apt-get install -y maven libjglobus-myproxy-java myproxy-server myproxy-admin
cd /etc/grid-security/myproxy
# the host certificate is also the CA
openssl req -x509 -newkey rsa -nodes -subj /CN=localhost -keyout hostkey.pem -out hostcert.pem
chown myproxy host*.pem
mkdir -p ../certificates
h=../certificates/$(openssl x509 -noout -hash -in hostcert.pem)
cp hostcert.pem $h.0
printf "access_id_CA X509 '/CN=localhost'\npos_rights globus CA:sign\ncond_subjects globus '\"*\"'\n" >$h.signing_policy
printf 'accepted_credentials "*"\nauthorized_retrievers "*"\n' >/etc/myproxy-server.config
openssl req -x509 -newkey rsa -subj /CN=alice -extensions usr_cert -CA hostcert.pem -CAkey hostkey.pem \
	-passout pass:secret123 -keyout alice.key -out alice.pem
myproxy-admin-load-credential -c alice.pem -y alice.key -l alice
/etc/init.d/myproxy-server restart
